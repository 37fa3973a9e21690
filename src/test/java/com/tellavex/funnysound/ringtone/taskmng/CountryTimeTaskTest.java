/*
 * Runs the delta-time task while the first country replies fail, then checks that the country
 * still ends up as US with en_US as the lang-country locale.
 */
package com.tellavex.funnysound.ringtone.taskmng;

import static org.junit.Assert.assertEquals;

import com.tellavex.funnysound.ringtone.AppTestSupport;
import com.tellavex.funnysound.ringtone.BackendTestBase;
import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.model.URLBuilder;
import com.tellavex.funnysound.ringtone.pref.AppPreferences;
import com.tellavex.funnysound.ringtone.task.core.Task;
import com.tellavex.funnysound.ringtone.task.core.TaskBuilder;
import com.tellavex.funnysound.ringtone.task.core.TaskId;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountryTimeTaskTest extends BackendTestBase {
    /**
     * Armed once for the class, before any test, so the failures also hit the requests made while
     * the app starts.
     */
    @BeforeClass
    public static void failTheFirstCountryReplies() {
        server.failNext("/backup/ringstorage", 5); // the config task's own country request
        // Two failures on /host mean the third host reply is the first one answered.
        server.failNext("/host", 2);
    }

    @Test
    public void theThirdHostReplyGivesTheCountryAndALangCountryLocale() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        new TaskBuilder(TaskId.FETCH_DELTA_TIME).addArg(app.getAppComponent().getDataManager())
                .setExecType(Task.ExecType.SYNC).build().execute();
        AppTestSupport.waitFor(() -> "US".equals(AppPreferences.getInstance().getCountry()), 10);
        // The locale joins the default language with the country, here en and US.
        assertEquals("en_US", URLBuilder.Companion.getInstance().getLangCountry());
    }
}
