// Stand-in for the Curios API's ICurioStacksHandler.
package top.theillusivec4.curios.api.type.inventory;

public interface ICurioStacksHandler {
    int getSlots();
    IDynamicStackHandler getStacks();
}
