/*
 * Follows photos from the album list to the grid and the full-screen viewer, and checks that a
 * search from the albums opens a grid of matches. It also feeds PhotosParser small XML strings to
 * pin which date forms it accepts. Albums, grids and cell images load after a delay, so each step
 * waits on the adapter or drawable before reading it.
 */
package com.elvivan.icampus.android.fresnofire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.elvivan.icampus.android.shared.SearchBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

public class PhotosTest extends AppTest {

    @Test
    public void albumsOpenTheirGridAndAPhotoOpensTheViewerTitledNOfN() throws Exception {
        PhotoAlbumsActivity albums = Robolectric.buildActivity(PhotoAlbumsActivity.class,
                open(PhotoAlbumsActivity.class, "Photos")).setup().get();
        ListView list = list(albums);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Recruit Academy 2026", row(list, 1));
        tap(list, 0);
        Intent album = next(albums);
        // Row 0's album ID is 50; the viewer's image links below carry it.
        assertEquals("50", album.getStringExtra("categoryID"));

        PhotosActivity photos = Robolectric.buildActivity(PhotosActivity.class, album).setup().get();
        GridView grid = (GridView) photos.findViewById(R.id.photos_grid);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        ImageView cell = (ImageView) grid.getAdapter().getView(1, null, grid);
        // The cell's image arrives after getView returns, and the click is made only once it is
        // drawn.
        waitFor(() -> cell.getDrawable() != null);
        cell.performClick();
        Intent photo = next(photos);
        // The position is zero-based: cell 1 is the second photo, which the viewer titles 2 of 3.
        assertEquals(1, photo.getIntExtra("eza_selected_photo", -1));

        PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, photo).setup().get();
        // Twenty milliseconds of looper time let the viewer's queued setup set its title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals("2 of 3", viewer.getTitle().toString());
        assertEquals("http://localhost:8089/photos/image/50-2.png", ((PhotoItem) viewer.photos.get(1)).getLink());
        swipe(viewer.pagedView, true);
        assertEquals("3 of 3", viewer.getTitle().toString());
        swipe(viewer.pagedView, true);
        // A forward swipe on the last photo stays there, so the title does not pass 3 of 3.
        assertEquals("3 of 3", viewer.getTitle().toString());
    }

    @Test
    public void aSearchShowsTheMatchingPhotosOfEveryAlbum() throws Exception {
        PhotoAlbumsActivity albums = Robolectric.buildActivity(PhotoAlbumsActivity.class,
                open(PhotoAlbumsActivity.class, "Photos")).setup().get();
        SearchBar bar = (SearchBar) albums.findViewById(R.id.testSearchBar);
        ((EditText) bar.getChildAt(0)).setText("the");
        bar.getChildAt(1).performClick();
        Intent search = next(albums);
        assertEquals("the", search.getStringExtra("EZA_SEARCH_STRING"));
        PhotosSearchActivity results = Robolectric.buildActivity(PhotosSearchActivity.class, search).setup().get();
        GridView grid = (GridView) results.findViewById(R.id.photos_grid);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, results.searchResults.size());
        assertEquals(4, grid.getAdapter().getCount());
    }

    @Test
    public void photoDatesAreTakenWithOrWithoutUtcAndOthersRejected() {
        // The album template takes the photo elements through %s, and the photo template takes the
        // date text.
        String album = "<data><albums><album><id>1</id><title>A</title><photos>%s</photos></album></albums></data>";
        String photo = "<photo><title>p</title><date>%s</date></photo>";
        // The same time with and without the trailing UTC both parse, giving two photos.
        List parsed = new PhotosParser(String.format(album, String.format(photo, "2026-03-10 10:01:00 UTC")
                + String.format(photo, "2026-03-10 10:01:00"))).parse();
        assertEquals(2, ((PhotoAlbum) parsed.get(0)).getPhotos().size());
        try {
            // A date in neither form makes parse throw a RuntimeException, which the empty catch
            // accepts.
            new PhotosParser(String.format(album, String.format(photo, "10 March 2026"))).parse();
            fail("a date in another form is taken");
        } catch (RuntimeException expected) {
        }
    }
}
