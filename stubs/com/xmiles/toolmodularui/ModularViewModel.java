// Stand-in for the modular-UI library's view model: asks its provider for the modules and hands them to o000ooO.
package com.xmiles.toolmodularui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.xmiles.toolmodularui.bean.ModularBean;

import java.util.List;

import unnamed.ModularProvider;

public abstract class ModularViewModel extends ViewModel {
    public final MutableLiveData<List<ModularBean>> modularList = new MutableLiveData<>();

    public ModularViewModel() {
        o000ooO(ooOOOoOO().getModules());
    }

    public abstract ModularProvider ooOOOoOO();

    public void o000ooO(List<ModularBean> modularList) {
        this.modularList.setValue(modularList);
    }
}
