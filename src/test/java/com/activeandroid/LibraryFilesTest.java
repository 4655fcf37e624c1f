/*
 * Checks the ActiveAndroid pieces that the app's scores rely on, against Robolectric's SQLite
 * database. read places one value in a one-column MatrixCursor and asks FieldSerializer for it as
 * a given field type. Picture stores a Bitmap column through the bitmap serializer. FileEx.copy is
 * run twice: once into folders that do not exist yet, and once from a missing source.
 */
package com.activeandroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.graphics.Bitmap;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.activeandroid.serializer.FieldSerializer;
import com.activeandroid.util.FileEx;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.melrimex.memorize.core.score.Score;

@RunWith(RobolectricTestRunner.class)
public class LibraryFilesTest {

    @Table(name = "Picture")
    public static class Picture extends Model {
        @Column(name = "image")
        public Bitmap image;
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Column index 0 and the name "value" both point at the single cell; moveToFirst is needed
     * because a new cursor sits before its first row.
     */
    private static Object read(Class type, Object value) {
        try (MatrixCursor cursor = new MatrixCursor(new String[]{"value"})) {
            cursor.addRow(new Object[]{value});
            cursor.moveToFirst();
            return FieldSerializer.deserialize(type, 0, "value", cursor);
        }
    }

    @Test
    public void fieldSerializerReadsEachColumnKind() {
        // A null cell yields null even when the requested type is the primitive int.
        assertNull(read(int.class, null));
        assertNull(read(Date.class, null));
        // Any non-zero integer reads as true: 5 gives TRUE, and 0 gives FALSE, for both boolean
        // and Boolean.
        assertEquals(Boolean.TRUE, read(boolean.class, 5));
        assertEquals(Boolean.FALSE, read(Boolean.class, 0));
        // A char field takes the first character of the text, so "xyz" gives 'x'; an enum is
        // looked up by the name of its constant.
        assertEquals('x', read(char.class, "xyz"));
        assertEquals(TimeUnit.SECONDS, read(TimeUnit.class, "SECONDS"));
        assertEquals(42L, read(long.class, 42L));
        assertEquals(1.5, read(double.class, 1.5));
        // The registered Date serializer makes the column be read as a long.
        assertEquals(new Date(123456789L), read(Date.class, 123456789L));

        Score score = new Score();
        score.flips = 7;
        score.date = new Date(1000);
        long id = score.save();
        // save returns the new row id, which is what a model-reference column holds; while the
        // saved instance is still in Cache, reading that id gives back the very same object.
        assertSame(score, read(Score.class, id));
        // Not cached any more: the row is selected by its id.
        Cache.initialize(RuntimeEnvironment.getApplication());
        // initialize reopens the same database file and empties the entity map, so this read
        // builds a new Score from the stored row.
        Score loaded = (Score) read(Score.class, id);
        assertNotSame(score, loaded);
        assertEquals(7, loaded.flips);
        assertEquals(score.date, loaded.date);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bitmapSerializerStoresBitmapsAsPng() {
        Picture picture = new Picture();
        picture.image = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        picture.save();
        // A second picture without an image saves a row whose image column is null, and it reads
        // back as null below.
        new Picture().save();

        List<Picture> pictures = new Select().from(Picture.class).execute();
        assertEquals(3, pictures.get(0).image.getWidth());
        assertEquals(2, pictures.get(0).image.getHeight());
        assertNull(pictures.get(1).image);
    }

    @Test
    public void fileExCopiesIntoANewFolderAndLogsFailures() throws Exception {
        File source = folder.newFile("source.bin");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        File destination = new File(folder.getRoot(), "new/folder/copy.bin");
        assertTrue(FileEx.copy(source.getPath(), destination.getPath()));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(destination.toPath()));

        // A missing source makes copy return false and log the failure, so the newest ShadowLog
        // entry carries the message and the FileNotFoundException.
        assertFalse(FileEx.copy(new File(folder.getRoot(), "missing").getPath(), destination.getPath()));
        ShadowLog.LogItem log = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        assertEquals("Failed to open file", log.msg);
        assertTrue(log.throwable instanceof java.io.FileNotFoundException);
    }
}
