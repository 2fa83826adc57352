/*
 * Checks the generated R class against a real aapt build: every R id must appear in the dumped
 * resource table with its type and name.
 */
package dortador.funny.baby.room.cleanup;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // A nonzero exit means packaging failed, leaving nothing to check against.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-F", "target/app.ap_", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk").inheritIO().start().waitFor());
        // Dots become underscores so the package and resource names match R's field names.
        String dump = new String(new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_").start()
                .getInputStream().readAllBytes()).replace('.', '_');
        for (Class<?> type : R.class.getClasses()) {
            // Styleable holds arrays and attribute indices, not resource ids.
            if (type == R.styleable.class) continue;
            // For example, drawable icon with 0x7f020000 must match "0x7f020000
            // dortador_funny_baby_room_cleanup:drawable/icon:".
            for (Field field : type.getFields())
                assertTrue(field.getName(), dump.contains(String.format("0x%08x dortador_funny_baby_room_cleanup:%s/%s:",
                        field.getInt(null), type.getSimpleName(), field.getName())));
        }
    }
}
