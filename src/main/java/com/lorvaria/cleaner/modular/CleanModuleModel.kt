/*
 * Gives the ModularViewModel base a DefaultModularProvider and hands the modular list on to the
 * base handling unchanged.
 */
package com.lorvaria.cleaner.modular

import com.xmiles.toolmodularui.ModularViewModel
import com.xmiles.toolmodularui.bean.ModularBean

import unnamed.DefaultModularProvider
import unnamed.ModularProvider

class CleanModuleModel : ModularViewModel() {
    override fun ooOOOoOO(): ModularProvider {
        return DefaultModularProvider()
    }

    override fun o000ooO(modularList: List<ModularBean>) {
        super.o000ooO(modularList)
    }
}
