package unnamed;

import java.util.Arrays;
import java.util.List;

/** A menu's title and its item titles. */
public final class MenuModel {
    public final String title;
    public final List<String> items;

    public MenuModel(String title, String... items) {
        this.title = title;
        // Arrays.asList wraps the array, so items is fixed-size; add or remove throws.
        this.items = Arrays.asList(items);
    }
}
