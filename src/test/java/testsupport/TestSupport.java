package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.anthonycr.bonsai.Single;
import com.anthonycr.bonsai.SingleOnSubscribe;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowLog;

/** Helpers shared by the Robolectric tests. */
public final class TestSupport {

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static boolean awaitMain(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms sleep, about ten seconds plus idle time. The sleep lets
        // worker threads and the server move on between rounds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked once more, so a change made in the last round still counts.
        return condition.getAsBoolean();
    }

    /** Lays out a view at 480x800 px, as a window would. */
    public static void layout(View view) {
        // EXACTLY specs force 480x800 whatever layout params the view has.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** The media state changes that the Facebook ad core stand-in has logged, in order. */
    public static List<String> mediaStates() {
        // Only messages under this tag that start with "media" are kept, in log order.
        return ShadowLog.getLogsForTag("NativeAdCore").stream()
                .map(item -> item.msg).filter(msg -> msg.startsWith("media")).collect(Collectors.toList());
    }

    /** Sets a static field, to give each test a fresh singleton. */
    public static void setStatic(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        // The receiver is null, so the field must be static. Field.set also throws if the field is
        // final.
        f.set(null, value);
    }

    /** Keeps the item of a Single and the thread it came on. */
    public static final class Result extends SingleOnSubscribe {
        public volatile Object item;
        public Thread thread;

        @Override
        public void onItem(Object item) {
            // The thread is written before the volatile item, so a reader that sees the item also
            // sees the thread.
            thread = Thread.currentThread();
            this.item = item;
        }
    }

    /** Subscribes on this thread and returns the item. */
    public static Object get(Single single) {
        Result result = new Result();
        single.subscribe(result);
        // This is null unless the item was delivered before subscribe returned, as happens only
        // without subscribeOn or observeOn.
        return result.item;
    }
}
