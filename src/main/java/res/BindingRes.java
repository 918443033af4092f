package res;

/** Ids of the data-binding variables of the point rows (the module's BR). */
public final class BindingRes {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int stats = 2;
    public static final int title = 3;

    private BindingRes() {
    }
}
