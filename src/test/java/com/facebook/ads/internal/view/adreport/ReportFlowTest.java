/*
 * Robolectric tests that drive the ad report views by tapping their texts and icons, then check
 * what each view shows, the lines logged under the tag "AdContent", the activities it starts and
 * the listener callbacks it makes. The test class is itself the ReportCompleteListener and
 * AdViewListener, so every callback lands in `heard` in arrival order and whole sequences can be
 * asserted. Views come from ReportViewFactory, which picks a view from a NativeAdLayout laid out
 * to a given dp size. start() then gives the view a parent, attaches the listener and resets it to
 * the first menu.
 */
package com.facebook.ads.internal.view.adreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Views.tap;
import static testsupport.Views.texts;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.internal.adapters.NativeAdLayoutStatus;
import com.facebook.ads.internal.events.AdContent;
import com.facebook.ads.internal.feedback.FeedbackAction;
import com.facebook.ads.internal.feedback.FeedbackItem;
import com.facebook.ads.internal.util.icons.IconFactory;
import com.facebook.ads.internal.util.icons.IconType;
import com.facebook.ads.internal.util.ui.LayoutUtils;
import com.facebook.ads.internal.view.AdBroadcaster;
import com.facebook.ads.internal.view.AdViewListener;
import com.facebook.ads.internal.view.a.FeedbackDialogView;
import com.facebook.ads.internal.view.a.FeedbackHorizontalView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReportFlowTest implements ReportCompleteListener, AdViewListener {

    /**
     * Passed to tap() to press the close icon; BACK does the same for the back arrow.
     */
    private static final Bitmap CROSS = IconFactory.getBitmap(IconType.CROSS);
    private static final Bitmap BACK = IconFactory.getBitmap(IconType.BACK_ARROW);
    /**
     * First-level menu as texts() returns it, top to bottom.
     */
    private static final List<String> OPTIONS = List.of("Hide ad", "Report ad", "Why am I seeing this ad?");
    /**
     * Header plus three reasons as the full view shows them; the horizontal bar drops the header
     * (subList(1, 4)), and the dialog shows them after one leading row (subList(1, 5)).
     */
    private static final List<String> REPORT_REASONS = List.of("What is wrong with this ad?",
            "Misleading or a scam", "Inappropriate", "Something else");
    private static final String THANKS = "Thanks, your feedback helps us improve the ads you see.";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One AdContent is shared by every view this test creates, so all reports go to the same log.
     */
    private final AdContent sink = new AdContent();
    /**
     * Callback records in arrival order, so tests can check both which callbacks ran and their
     * sequence.
     */
    private final List<String> heard = new ArrayList<>();

    @Override
    public void onReportStarted() {
        heard.add("started");
    }

    @Override
    public void onReportSubmitted(FeedbackItem item, FeedbackAction action) {
        // Records the action and the item key together, e.g. "REPORT violent" after the
        // Inappropriate > Violence path.
        heard.add(action + " " + item.getKey());
    }

    @Override
    public void onFlowFinished(boolean finished) {
        heard.add("finished " + finished);
    }

    @Override
    public void onReportFlowStarted(boolean started) {
        heard.add("ad view: flow started");
    }

    @Override
    public void onReportFlowEnded(boolean ended) {
        heard.add("ad view: flow ended");
    }

    private NativeAdLayout layout(int widthDp, int heightDp) {
        NativeAdLayout layout = new NativeAdLayout(app);
        // Converts dp to pixels with the screen density and rounds; with a density of 2, 320 x 250
        // dp lays out as 640 x 500 px.
        layout.layout(0, 0, Math.round(widthDp * LayoutUtils.density), Math.round(heightDp * LayoutUtils.density));
        return layout;
    }

    private ReportFlowBase create(int widthDp, int heightDp) {
        // "fb" is carried into every report line, which is why each logged line starts with
        // "report fb: ".
        return ReportViewFactory.createReportView(app, sink, "fb", layout(widthDp, heightDp));
    }

    /** Shows the view over an ad and starts its flow. */
    private ReportFlowBase start(ReportFlowBase view) {
        // The throwaway FrameLayout gives the view a parent, so a test can detect that closing the
        // flow detached it (getParent() becomes null).
        new FrameLayout(app).addView(view);
        // The listener is set before reset() so the "started" callback that reset triggers is
        // recorded.
        view.setListener(this);
        view.reset();
        return view;
    }

    private static List<String> reports() {
        // Collects, in order, the message of each log entry written under the "AdContent" tag.
        return ShadowLog.getLogsForTag("AdContent").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private String opened() {
        // Takes the next started activity intent and returns its data URL; a null here would mean
        // nothing was opened.
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void factoryPicksTheViewForTheLayoutSize() {
        // The boundaries read straight from these asserts: 200 dp wide and 50 dp high is the
        // smallest accepted size, 199 wide or 49 high yields null. A layout 200 dp high gets the
        // full ReportFlowView, while one 199 dp high gets the horizontal bar.
        assertEquals(NativeAdLayoutStatus.NO_NATIVE_AD_LAYOUT, ReportViewFactory.checkLayoutSize(null));
        assertNull(ReportViewFactory.createReportView(app, sink, "fb", null));
        assertTrue(create(200, 200) instanceof ReportFlowView);
        assertTrue(create(320, 199) instanceof FeedbackHorizontalView);
        assertNull(create(199, 300));
        assertNull(create(320, 49));
        assertEquals(NativeAdLayoutStatus.AVAILABLE, ReportViewFactory.checkLayoutSize(layout(200, 50)));
        assertEquals(NativeAdLayoutStatus.TOO_SMALL, ReportViewFactory.checkLayoutSize(layout(199, 300)));
        // The overlay dialog needs no layout at all, and neither listener nor broadcaster is
        // required here.
        assertTrue(ReportViewFactory.createOverlayView(app, sink, "fb", null, null) instanceof FeedbackDialogView);
    }

    @Test
    public void fullFlowHidesTheAdWithAReason() {
        ReportFlowBase view = start(create(320, 250));
        assertEquals(OPTIONS, texts(view));
        tap(view, "Hide ad");
        assertEquals(List.of("Why don't you want to see this ad?", "Not relevant to me", "I keep seeing it",
                "It is annoying"), texts(view));
        tap(view, "I keep seeing it");
        // The result card says the ad is hidden, not the menu's "Hide ad".
        assertEquals(List.of("Ad hidden", THANKS, "Manage ad preferences"), texts(view));
        // The full view logs as soon as the result card appears, joining the step count, the
        // chosen key and the done marker into one line.
        assertEquals(List.of("report fb: HIDE step 1, chose repetitive, HIDE done"), reports());

        tap(view, "Manage ad preferences");
        assertEquals("https://ads.example/preferences", opened());
        // Opening preferences starts the activity but logs nothing yet; the extra line appears
        // only once sendReport() runs.
        assertEquals(1, reports().size());
        view.sendReport();
        assertEquals(List.of("report fb: HIDE step 1, chose repetitive, HIDE done",
                "report fb: opened ad preferences"), reports());
    }

    @Test
    public void fullFlowStepsBackClosesAndOpensAdChoices() {
        ReportFlowBase view = start(create(320, 250));
        tap(view, "Report ad");
        assertEquals(REPORT_REASONS, texts(view));
        tap(view, "Inappropriate");
        assertEquals(List.of("How is it inappropriate?", "Sexual content", "Violence", "Hate speech"), texts(view));
        // BACK returns exactly one level, from the sub-reasons to the reason list.
        tap(view, BACK);
        assertEquals(REPORT_REASONS, texts(view));
        tap(view, "Inappropriate");
        tap(view, "Violence");
        assertEquals("Ad reported", texts(view).get(0));
        // endsWith skips the "report fb: " prefix; a reason nested under another reason counts as
        // step 2.
        assertTrue(reports().get(0).endsWith("REPORT step 2, chose violent, REPORT done"));

        // reset() reuses the same view, returning it to the menu and firing "started" again.
        view.reset();
        tap(view, "Hide ad");
        tap(view, BACK);
        assertEquals(OPTIONS, texts(view));
        // Closing after stepping back leaves no submission; the listener hears "finished false"
        // and the view leaves its parent.
        tap(view, CROSS);
        assertNull(view.getParent());
        // Only the completed Report path produced a submission callback; the abandoned Hide path
        // shows up only as "started" and "finished false".
        assertEquals(List.of("started", "REPORT violent", "started", "finished false"), heard);

        view = start(create(320, 250));
        // The AdChoices option opens its URL, closes the view and logs at once, so its line lands
        // at index 1, after the earlier violent report.
        tap(view, "Why am I seeing this ad?");
        assertEquals("https://ads.example/adchoices", opened());
        assertNull(view.getParent());
        assertEquals("report fb: opened AdChoices", reports().get(1));
    }

    @Test
    public void dialogRowsRunTheFlowAndFinishTheHost() {
        // With a broadcaster, closing the dialog sends the finish broadcast checked below.
        AdBroadcaster broadcaster = new AdBroadcaster(app);
        // Passing this as the AdViewListener makes the "ad view:" callbacks appear in heard.
        ReportFlowBase dialog = start(ReportViewFactory.createOverlayView(app, sink, "fb", this, broadcaster));
        // Dialog rows pair each option with a second line of text, so texts() returns five entries
        // rather than three.
        assertEquals(List.of("Hide ad", "See fewer ads like this", "Report ad", "Tell us what is wrong with this ad",
                "Why am I seeing this ad?"), texts(dialog));
        tap(dialog, "Report ad");
        assertEquals(REPORT_REASONS, texts(dialog).subList(1, 5));
        // A tap on the backdrop steps back, the header's arrow too.
        ((ViewGroup) dialog).getChildAt(0).performClick();
        tap(dialog, "Hide ad");
        tap(dialog, BACK);
        tap(dialog, "Hide ad");
        tap(dialog, "Not relevant to me");
        // Unlike the full view, the dialog's result card also repeats the chosen reason.
        assertEquals(List.of("Ad hidden", THANKS, "Not relevant to me", "Manage ad preferences"), texts(dialog));
        // The dialog logs nothing while the flow runs; the line only appears after sendReport()
        // below.
        assertEquals(List.of(), reports());

        tap(dialog, CROSS);
        assertEquals("com.facebook.ads.adreporting.FINISH_AD_REPORTING_FLOW",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertNull(dialog.getParent());
        // The ad view callbacks bracket the flow: "flow started" comes before "started", and "flow
        // ended" comes before "finished true".
        assertEquals(List.of("ad view: flow started", "started", "HIDE not_relevant", "ad view: flow ended",
                "finished true"), heard);
        // The host sends the report when it finishes.
        dialog.sendReport();
        assertEquals(List.of("report fb: HIDE step 1, chose not_relevant, HIDE done"), reports());

        // Built without a listener or broadcaster, the dialog still opens AdChoices and logs it at
        // once, which makes two lines in total.
        dialog = start(ReportViewFactory.createOverlayView(app, sink, "fb", null, null));
        tap(dialog, "Why am I seeing this ad?");
        assertEquals("https://ads.example/adchoices", opened());
        assertEquals(2, reports().size());
    }

    @Test
    public void horizontalBarRunsTheFlowThroughItsChips() {
        // A 60 dp height selects the horizontal bar, whose chips show only the choices, without
        // any header.
        ReportFlowBase bar = start(create(320, 60));
        assertEquals(OPTIONS, texts(bar));
        tap(bar, "Report ad");
        tap(bar, "Inappropriate");
        assertEquals(List.of("Sexual content", "Violence", "Hate speech"), texts(bar));
        tap(bar, BACK);
        assertEquals(REPORT_REASONS.subList(1, 4), texts(bar));
        tap(bar, BACK);
        assertEquals(OPTIONS, texts(bar));
        tap(bar, "Hide ad");
        tap(bar, "It is annoying");
        // After a reason is chosen, the bar shows just the thanks text, and the report is already
        // logged.
        assertEquals(List.of(THANKS), texts(bar));
        assertEquals(List.of("report fb: HIDE step 1, chose annoying, HIDE done"), reports());

        bar = start(create(320, 60));
        tap(bar, CROSS);
        assertNull(bar.getParent());
        // Closing the bar from its menu reports the flow as not finished.
        assertEquals("finished false", heard.get(heard.size() - 1));
        bar = start(create(320, 60));
        tap(bar, "Why am I seeing this ad?");
        assertEquals("https://ads.example/adchoices", opened());
        assertNull(bar.getParent());
    }
}
