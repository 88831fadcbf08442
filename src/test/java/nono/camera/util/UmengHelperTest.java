/*
 * Checks that UmengHelper passes each report on to the analytics SDK, using the warnings the SDK
 * logs under its MobclickAgent tag for rejected input. Also checks that config values come from
 * the online_config.properties file, with empty text for keys that are missing, empty or NULL.
 */
package nono.camera.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UmengHelperTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void handsEachReportToTheAnalyticsSdk() {
        // The expected warnings below assume debug mode is on.
        UmengHelper.setDebugMode(true);
        // Every call passes input the SDK rejects (a null context, an empty event id, an empty
        // map), so each leaves exactly one warning, in call order.
        UmengHelper.onResume(null);
        UmengHelper.onEvent(context, "");
        UmengHelper.onEventWithMap(context, "share", new HashMap());
        UmengHelper.onPause(null);

        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("MobclickAgent")) {
            messages.add(log.msg);
        }
        assertEquals(Arrays.asList("unexpected null context in onResume", "Event id is empty or too long in tracking Event",
                "map is null or empty in onEvent", "unexpected null context in onPause"), messages);
    }

    @Test
    public void configGivesEmptyForMissingEmptyAndNull() throws Exception {
        File file = new File(context.getFilesDir(), "online_config.properties");
        Files.write(file.toPath(), "name=value\nempty=\nnone=NULL\n".getBytes());
        UmengHelper.updateConfig(context);

        assertEquals("value", UmengHelper.getConfigParams(context, "name"));
        assertEquals("", UmengHelper.getConfigParams(context, "empty"));
        // A stored value of NULL reads back as empty text, not as the word NULL.
        assertEquals("", UmengHelper.getConfigParams(context, "none"));
        assertEquals("", UmengHelper.getConfigParams(context, "other"));

        file.delete();
        // Once the file is deleted, a new updateConfig replaces the earlier values, so name no
        // longer gives "value".
        UmengHelper.updateConfig(context);
        assertEquals("", UmengHelper.getConfigParams(context, "name"));
    }
}
