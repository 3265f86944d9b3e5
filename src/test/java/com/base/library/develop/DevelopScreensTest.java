/*
 * Drives the library's develop screens under Robolectric. The error details screen must show the
 * error it is started with and copy it to the clipboard. The debug panel must preselect the stored
 * environment and fill the host when an environment is chosen. It must save both on back, refuse
 * an empty host with a toast, and save the connect time and open the H5 address from its two
 * buttons. Stored values are written through SpUtils before each panel is built, because the panel
 * reads them while it is set up.
 */
package com.base.library.develop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.base.library.LibApplication;
import com.base.library.R;
import com.base.library.example.ExampleDevelopActivity;
import com.base.library.network.retrofit.RetrofitUtil;
import com.base.library.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DevelopScreensTest {

    /** A caller whose panel knows no gray environment of its own. */
    public static class NoGrayDevelopActivity extends ExampleDevelopActivity {
        @Override
        public ApiHost getGrayApiHost() {
            // Returning Test makes this panel's gray and test entries the same, so a stored GRAY
            // type matches none of its environments and the custom button is checked instead.
            return ApiHost.Test;
        }
    }

    private static ExampleDevelopActivity open(Class<? extends ExampleDevelopActivity> panel, ApiHost stored, String host) {
        // Both keys are written before setup because creation reads them to choose the checked
        // button and the host text.
        SpUtils.instance().putInt(ExampleDevelopActivity.API_HOST, stored.getHostType());
        SpUtils.instance().putString(ExampleDevelopActivity.HOST, host);
        // setup takes the activity through create, start and resume, so its views exist when it is
        // returned.
        return Robolectric.buildActivity(panel).setup().get();
    }

    @Test
    public void errorDetailsShowsTheErrorAndCopiesIt() {
        // The error text travels in the "ERROR_DATA" extra; the screen started without it, further
        // down, shows "".
        Intent intent = new Intent(LibApplication.instance(), ErrorDetailsActivity.class).putExtra("ERROR_DATA", "NPE at 12");
        ErrorDetailsActivity activity = Robolectric.buildActivity(ErrorDetailsActivity.class, intent).setup().get();

        assertEquals("NPE at 12", ((TextView) activity.findViewById(R.id.content)).getText().toString());
        // Clicking copy puts the shown text on the clipboard as the first item of the primary
        // clip.
        activity.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) LibApplication.instance().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("NPE at 12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ErrorDetailsActivity empty = Robolectric.buildActivity(ErrorDetailsActivity.class).setup().get();
        assertEquals("", ((TextView) empty.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void thePanelPreselectsTheStoredEnvironment() {
        // With GRAY stored and a host stored, the gray button is checked and the stored host is
        // shown as it is.
        ExampleDevelopActivity panel = open(ExampleDevelopActivity.class, ApiHost.GRAY, "https://gray.localhost/");
        assertTrue(((RadioButton) panel.findViewById(R.id.rb_gray)).isChecked());
        assertEquals("https://gray.localhost/", ((EditText) panel.findViewById(R.id.et_host)).getText().toString());

        // The stored host is empty, so getDefaultHost falls back to the stored type's own host,
        // GRAY's, even though the custom button is checked.
        ExampleDevelopActivity other = open(NoGrayDevelopActivity.class, ApiHost.GRAY, "");
        assertTrue(((RadioButton) other.findViewById(R.id.rb_custom)).isChecked());
        assertEquals(ApiHost.GRAY.getHost(), ((EditText) other.findViewById(R.id.et_host)).getText().toString());
    }

    @Test
    public void choosingAnEnvironmentFillsItsHostAndBackSavesIt() {
        ExampleDevelopActivity panel = open(ExampleDevelopActivity.class, ApiHost.Product, "");
        EditText host = panel.findViewById(R.id.et_host);

        ((RadioButton) panel.findViewById(R.id.rb_test)).setChecked(true);
        // Checking an environment's button replaces the host text with that environment's host.
        assertEquals(ApiHost.Test.getHost(), host.getText().toString());
        ((RadioButton) panel.findViewById(R.id.rb_custom)).setChecked(true);
        // Choosing custom empties the field rather than keeping the previous host.
        assertEquals("", host.getText().toString());
        ((RadioButton) panel.findViewById(R.id.rb_gray)).setChecked(true);
        assertEquals(ApiHost.GRAY.getHost(), host.getText().toString());
        // Back with a non-empty host saves the chosen type and host through the panel's save
        // methods and finishes the screen.
        panel.onBackPressed();

        assertTrue(panel.isFinishing());
        assertEquals(ApiHost.GRAY.getHostType(), SpUtils.instance().getInt(ExampleDevelopActivity.API_HOST));
        assertEquals(ApiHost.GRAY.getHost(), SpUtils.instance().getString(ExampleDevelopActivity.HOST));
    }

    @Test
    public void backWithAnEmptyHostOnlyToasts() throws InterruptedException {
        ExampleDevelopActivity panel = open(ExampleDevelopActivity.class, ApiHost.Test, "https://kept.localhost/");
        ((RadioButton) panel.findViewById(R.id.rb_custom)).setChecked(true);
        Thread.sleep(1001);
        panel.onBackPressed();

        // The toast has its own view, so its text is read from the toast_context view inside it.
        assertEquals("服務器域名不能爲空！", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_context)).getText().toString());
        // Neither value is saved: the host stays the one the panel opened with, and the type stays
        // Test, although custom was checked.
        assertEquals("https://kept.localhost/", SpUtils.instance().getString(ExampleDevelopActivity.HOST));
        assertEquals(ApiHost.Test.getHostType(), SpUtils.instance().getInt(ExampleDevelopActivity.API_HOST));
    }

    @Test
    public void theButtonsSaveTheConnectTimeAndOpenTheH5Address() {
        // Saving 0 first keeps the 20 checked next independent of earlier tests; the panel shows
        // 20 rather than 0.
        RetrofitUtil.savedConnectTime(0);
        ExampleDevelopActivity panel = open(ExampleDevelopActivity.class, ApiHost.Product, "");
        EditText connectTime = panel.findViewById(R.id.input_connect_time);
        assertEquals("20", connectTime.getText().toString());
        Button save = panel.findViewById(R.id.save_connect_time);
        Button jump = panel.findViewById(R.id.jump_web_view);

        connectTime.setText("45");
        // Save turns the field's text "45" into the int 45, which saveConnectTime passes to
        // RetrofitUtil.
        save.performClick();
        assertEquals(45, RetrofitUtil.getConnectTime());
        jump.performClick();
        // With the H5 field still empty, jump starts nothing.
        assertNull(shadowOf(panel).getNextStartedActivity());
        ((EditText) panel.findViewById(R.id.h5_host)).setText(" http://h5.localhost/page ");
        jump.performClick();
        // The address is trimmed before it becomes the viewed URI, so the surrounding spaces do
        // not reach the intent.
        assertEquals("http://h5.localhost/page", shadowOf(panel).getNextStartedActivity().getDataString());
    }
}
