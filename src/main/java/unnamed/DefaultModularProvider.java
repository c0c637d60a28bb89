package unnamed;

import com.xmiles.toolmodularui.bean.ModularBean;

import java.util.ArrayList;
import java.util.List;

/** Nothing in the app names a module, so the default list is empty. */
public class DefaultModularProvider implements ModularProvider {
    @Override
    public List<ModularBean> getModules() {
        return new ArrayList<>();
    }
}
