// Stand-in for the modular-UI library's module bean.
package com.xmiles.toolmodularui.bean;

public class ModularBean {
}
