package unnamed

import android.app.Application

/** Registers ad modules: hands their SDK parameters to ChannelConfig and runs their start hooks. */
object ModuleLoader {
    private val modules = mutableListOf<AdModuleBase>()

    fun registerModule(application: Application, module: AdModuleBase) {
        modules.add(module)
        ChannelConfig.setSceneAdParams(module.buildAdParams(application))
        module.onAppInit(application)
        module.onAppStart(application, FeatureSwitch.getInstallTime() == 0L)
        module.onInitIfAllowed(application)
    }
}
