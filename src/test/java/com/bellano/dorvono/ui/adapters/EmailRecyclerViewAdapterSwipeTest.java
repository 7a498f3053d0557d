/*
 * Builds one e-mail row through EmailRecyclerViewAdapter and checks how its swipe state and the
 * long-click selection mode affect each other. The test writes an account, an inbox folder, a
 * sender and one message to the content provider, loads them with GetEmailsFromDbCallable and
 * binds the resulting cursor in a RecyclerView inside a plain activity. It then drags the row open
 * and closed with synthesized touch events, long-clicks it in each state, and reads the adapter's
 * selection flag, the callback's recorded long clicks and the row's drag lock. tearDown clears the
 * mail state and database after each test because the rows written here persist.
 */
package com.bellano.dorvono.ui.adapters;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellano.dorvono.TestHosts;
import com.bellano.dorvono.callbacks.EmailRowUpdateCallback;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.provider.custom.tables.email.EmailCursorCustom;
import com.bellano.dorvono.provider.generated.email.EmailContentValues;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountContentValues;
import com.bellano.dorvono.provider.generated.emailuser.EmailUserContentValues;
import com.bellano.dorvono.provider.generated.folder.FolderContentValues;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.tasks.db.GetEmailsFromDbCallable;
import com.bellano.dorvono.ui.RecyclerViewHolder;
import com.bellano.dorvono.ui.fragments.mail.EmilListRowClickCallBack;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The swipe row of the e-mail list, bound by EmailRecyclerViewAdapter from the provider's e-mails as the list
 * fragment loads them: dragged open it blocks the long-click selection mode, dragged closed it allows it, and the
 * selection mode locks the row's swipe.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailRecyclerViewAdapterSwipeTest {
    private ContentResolver resolver;

    @After
    public void tearDown() {
        // Runs even when the test fails, so rows inserted here never reach the next test.
        TestHosts.resetMailAndDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void emailRow_dragsOpenAndClosed_andSelectionModeLocksIt() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        resolver = activity.getContentResolver();
        // parseId reads the new row's id from the URI the insert returns; the folder and message
        // rows below point at it.
        long accountId = ContentUris.parseId(new EmailAccountContentValues().putEmail("me@example.com").putIsPrimary(true).insert(resolver));
        long folderId = ContentUris.parseId(new FolderContentValues().putName("INBOX").putFullName("INBOX")
                .putEmailAccountId(accountId).putType(FolderType.INBOX).insert(resolver));
        long fromUserId = ContentUris.parseId(new EmailUserContentValues().putEmailAddress("bob@example.com").insert(resolver));
        // One unread, undeleted message in the inbox, so the list has exactly one row at position
        // 0.
        new EmailContentValues().putUniqueidentifier("uid-1").putSubject("Hello").putFolderId(folderId)
                .putEmailAccountId(accountId).putFromUserId(fromUserId).putIsread(false).putIsdeleted(false)
                .putTimesent(new Date(1000L)).insert(resolver);
        Folder folder = new Folder();
        folder.setId(folderId);
        // The Folder carries only its id, which is what the query is given here; call runs on the
        // test thread and returns the cursor at once.
        EmailCursorCustom emails = new GetEmailsFromDbCallable(activity, accountId, folder, 20).call();

        // Each long click is recorded as "position:flag", so the checks can tell both whether and
        // how it was reported.
        final List<String> longClicks = new ArrayList<>();
        EmilListRowClickCallBack rowCallback = new EmilListRowClickCallBack() {
            @Override
            public void onRowViewClick(int position, Boolean b, List<Integer> selectedPositions) {
            }

            @Override
            public void onRowLongClick(int position, Boolean b, List<Integer> selectedPositions) {
                longClicks.add(position + ":" + b);
            }

            @Override
            public void onRowBackgroundViewClick(int position, int viewId) {
            }

            @Override
            public void onRowBackgroundViewClick(int position, int viewId, EmailRowUpdateCallback callback) {
            }
        };
        // Plain clicks are not part of this test, so the listener does nothing.
        RecyclerViewHolder.OnItemClickListener noClick = new RecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        };
        EmailRecyclerViewAdapter adapter = new EmailRecyclerViewAdapter(activity, emails, noClick, rowCallback);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Attaching the list to the activity lets it be measured and laid out.
        activity.setContentView(recyclerView);
        // Running the main looper lays out the list, so the holder for position 0 and its width
        // exist before dragging.
        shadowOf(getMainLooper()).idle();

        SwipeRevealLayout row = holderAt(recyclerView).swipeRevealLayout;
        assertTrue(row.isClosed());

        // open: the row's actions show and a long click does not start the selection mode
        drag(row, row.getWidth() - 5, 5);
        assertTrue(row.isOpened());
        // The holder is looked up again each time in case the row was rebound.
        holderAt(recyclerView).mailRowContainerView.performLongClick();
        // The selection mode flag stays off while the row is open.
        assertFalse(adapter.isLeftSelectionModeActive);
        assertTrue(longClicks.isEmpty());

        // closed again: a long click starts the selection mode, which locks the swipe of the rebound row
        drag(row, 5, row.getWidth() - 5);
        assertTrue(row.isClosed());
        holderAt(recyclerView).mailRowContainerView.performLongClick();
        assertTrue(adapter.isLeftSelectionModeActive);
        // Position 0 is reported once, with the flag true.
        assertEquals(Collections.singletonList("0:true"), longClicks);
        // The selection mode rebinds the row, which takes a looper pass before the new holder
        // shows the lock.
        shadowOf(getMainLooper()).idle();
        assertTrue(holderAt(recyclerView).swipeRevealLayout.isDragLocked());
        // The adapter owns the cursor passed to it; the test closes it at the end.
        adapter.getCursor().close();
    }

    private static EmailRecyclerViewAdapter.ViewHolder holderAt(RecyclerView recyclerView) {
        // Position 0 is the only row in the list.
        return (EmailRecyclerViewAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
    }

    /**
     * Drags a finger slowly (no fling) across the row and lets the row settle.
     */
    private static void drag(View row, float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        // All events share one downTime, so the row reads them as one gesture.
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps; from 395 to 5 each step is -39, giving 356, 317 and so on down to
            // 5.
            float x = fromX + (toX - fromX) * i / 10;
            // Moves 100 milliseconds apart keep the finger slow, so the release is read as a drag
            // rather than a fling.
            row.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 100, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The release comes 100 milliseconds after the last move, at the final x.
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 1100, MotionEvent.ACTION_UP, toX, y, 0));
        // A second of looper time lets the row finish settling into its open or closed state.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
