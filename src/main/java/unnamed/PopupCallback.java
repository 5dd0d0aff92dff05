package unnamed;

/**
 * Told once per menu when a MenuPopupBase window closes, after its dismiss listener.
 */
public interface PopupCallback {
    void onCloseMenu(MenuModel menu);
}
