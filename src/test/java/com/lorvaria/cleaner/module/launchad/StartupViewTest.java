/*
 * Robolectric tests of StartupView's splash-ad state machine. Each test clears the two static
 * finish flags, attaches a fresh view to a plain Activity with a callback counting finishes, and
 * steers ad loading with AdWorker.setFilledLoads. loadAds and checkAndResume move the view through
 * LOADING, LOADED, SHOWING and LOAD_FAILED, and the tests check that the finish callback runs once
 * and only when both ads are done. The launcher test instead uses the StartupView owned by
 * CleanerADStartActivity and checks that it routes home.
 */
package com.lorvaria.cleaner.module.launchad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.launch.CleanerADStartActivity;
import com.xm.ark.adcore.core.AdWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StartupViewTest {
    private Activity activity;
    private StartupView view;
    /**
     * Counts how often the finish callback has run.
     */
    private int finishCount;

    @Before
    public void setUp() {
        StartupView.adFinished = false;
        StartupView.secondAdFinished = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new StartupView(activity);
        view.setFinishCallback(() -> finishCount++);
    }

    @After
    public void tearDown() {
        // These statics persist across tests, so the main-clear switch and the fill count are
        // reset after each one.
        AppConfig.sCheckMainClearFinish = false;
        AdWorker.setFilledLoads(0);
    }

    /**
     * Runs the tasks due on the paused main looper without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherStartupViewFinishesOnceWhenNoAdFills() {
        // With no fills set, the launcher's own StartupView fails to load and goes on to home.
        CleanerADStartActivity launcher = Robolectric.buildActivity(CleanerADStartActivity.class).setup().get();
        StartupView startupView = launcher.startupView;
        startupView.loadAds();
        idle();
        startupView.checkAndResume();
        idle();
        assertEquals(StartupView.State.LOAD_FAILED, startupView.state);
        // The callback is expected to be null once it has run, so it cannot fire a second time.
        assertNull(startupView.finishCallback);
        assertEquals(View.GONE, startupView.progressBar.getVisibility());
        assertEquals(HomeActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadedAdIsShownAndStartupEndsWhenBothAdsAreDone() {
        // One filled load lets the first load succeed, giving LOADED.
        AdWorker.setFilledLoads(1);
        view.loadAds();
        idle();
        assertEquals(StartupView.State.LOADED, view.state);
        assertEquals(0, finishCount);
        view.checkAndResume();
        assertEquals(StartupView.State.SHOWING, view.state);
        idle();
        assertEquals(0, finishCount);
        // Finishing comes only after a further second of looper time once the ad is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, finishCount);
    }

    @Test
    public void withMainClearFinishOnlyTheFirstAdIsLoadedAndItsCloseEndsStartup() {
        // With sCheckMainClearFinish set, no secondary worker is created, and closing the primary
        // alone finishes startup.
        AppConfig.sCheckMainClearFinish = true;
        AdWorker.setFilledLoads(1);
        view.loadAds();
        idle();
        assertNull(view.secondaryAdWorker);
        view.checkAndResume();
        idle();
        assertEquals(0, finishCount);
        view.primaryAdWorker.close();
        idle();
        assertEquals(1, finishCount);
    }

    @Test
    public void loadingWaitsForTheLoadThenSkips() {
        // Without an idle the load is still pending, so checkAndResume sees LOADING and waits; the
        // next idle completes the failed load, the view finishes and the progress bar is hidden.
        view.loadAds();
        view.checkAndResume();
        assertEquals(StartupView.State.LOADING, view.state);
        assertEquals(0, finishCount);
        idle();
        assertEquals(1, finishCount);
        assertEquals(View.GONE, view.progressBar.getVisibility());
    }

    @Test
    public void aFailedFirstAdHandsOnToTheLoadedSecondAd() {
        // The primary load runs with no fills and fails; one fill is then granted for the
        // secondary load.
        view.loadPrimaryAd();
        AdWorker.setFilledLoads(1);
        view.loadSecondaryAd();
        view.checkAndResume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second the second ad's container is visible, and finishing waits for that ad to
        // close.
        assertEquals(View.VISIBLE, view.secondAdContainer.getVisibility());
        assertEquals(0, finishCount);
        view.secondaryAdWorker.close();
        idle();
        assertEquals(1, finishCount);
    }

    @Test
    public void otherStatesSkipAndFinishOnlyWhenBothAdsAreDone() {
        // In LOAD_FAILED, finishing needs both static flags: with only adFinished set, nothing
        // runs.
        view.state = StartupView.State.LOAD_FAILED;
        StartupView.adFinished = true;
        view.checkAndResume();
        idle();
        assertEquals(0, finishCount);
        StartupView.secondAdFinished = true;
        view.checkAndResume();
        idle();
        assertEquals(1, finishCount);
        // A third call after finishing does not run the callback again.
        view.checkAndResume();
        idle();
        assertEquals(1, finishCount);
    }

    @Test
    public void invalidActivitySkipsTheLoadedAd() {
        AdWorker.setFilledLoads(1);
        view.loadAds();
        idle();
        // Finishing the host activity before checkAndResume leaves the loaded ad unshown and the
        // state at LOADED.
        activity.finish();
        view.checkAndResume();
        idle();
        assertEquals(StartupView.State.LOADED, view.state);
        assertEquals(0, finishCount);
    }
}
