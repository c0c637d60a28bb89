package unnamed;

import org.greenrobot.eventbus.EventBus;

/** Event bus: hands on to EventBus's default bus. */
public class hb3 {
    private static final hb3 DEFAULT = new hb3();

    public static hb3 oO0Oo() {
        return DEFAULT;
    }

    public void oO0OOoOO(Object event) {
        EventBus.getDefault().post(event);
    }

    public void oo0OooOO(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
