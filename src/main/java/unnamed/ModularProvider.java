package unnamed;

import com.xmiles.toolmodularui.bean.ModularBean;

import java.util.List;

/** Supplies the modules the modular screen shows. */
public interface ModularProvider {
    List<ModularBean> getModules();
}
