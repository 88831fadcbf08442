/*
 * Drives CopyService through its binder as an editor would. The binder from onBind is wrapped by
 * CopyFileServiceStub.asInterface, and an Editor callback records every onCopyFinished. The tests
 * check that the asset files land in the target, that a failed copy reports false, that an
 * unregistered editor hears nothing, and that the callback proxy delivers both the id and the
 * flag.
 */
package nono.camera.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CopyServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The editor's part of the callback interface. */
    static class Editor extends CopyFileCallbackStub {
        /**
         * Each entry is "id success", so the order and the values of the calls compare as plain
         * strings.
         */
        final List<String> heard = new ArrayList<>();

        public void onCopyFinished(String id, boolean success) {
            heard.add(id + " " + success);
        }
    }

    @Test
    public void boundServiceCopiesStickersAndCallsBack() throws Exception {
        CopyFileService service = CopyFileServiceStub.asInterface(
                Robolectric.buildService(CopyService.class).create().get().onBind(new Intent()));
        Editor editor = new Editor();
        File target = folder.getRoot();

        service.registerCallback(editor);
        service.copyFile("stickers", target.getPath(), "a");
        // The test expects a copy into a folder that does not exist to fail and report "b false".
        service.copyFile("stickers", new File(target, "missing").getPath(), "b");
        service.unregisterCallback(editor);
        // Copies the same files again with no callback registered, so the target still holds three
        // names and heard gets no "c" entry.
        service.copyFile("stickers", target.getPath(), "c");

        String[] copied = target.list();
        Arrays.sort(copied);

        assertArrayEquals(new String[]{"sticker_1.png", "sticker_2.png", "sticker_3.png"}, copied);
        assertEquals(List.of("a true", "b false"), editor.heard);
    }

    @Test
    public void callbackProxyDeliversBothValues() throws Exception {
        Editor editor = new Editor();
        // The proxy wraps the editor's own binder, so each call is written by the proxy and read
        // back by the receiving side, which tests both halves together.
        CopyFileCallback proxy = new CopyFileCallbackProxy(editor);

        proxy.onCopyFinished("x", true);
        proxy.onCopyFinished("y", false);

        assertEquals(List.of("x true", "y false"), editor.heard);
    }
}
