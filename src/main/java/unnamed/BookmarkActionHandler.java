/*
 * Runs one FeedViewModel update per call, chosen by the actionId fixed at construction. Each
 * branch casts the argument to the type it expects (Tag, Bookmark, Boolean or Integer), so an
 * argument of the wrong type throws ClassCastException. The branch then writes a view-model state
 * flow or calls a view-model method, and every path returns Unit. Ids 0 and 10 call tagAction with
 * 1 and id 9 calls it with 0. Any id outside 0 to 10 opens the bookmark unless its id is in
 * categoriesState.
 */
package unnamed;

import com.veldatia.model.Bookmark;
import com.veldatia.model.Tag;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class BookmarkActionHandler implements Function1<Object, Object> {
    public final FeedViewModel viewModel;
    /**
     * Selects the branch of invoke. Ids 0 through 10 have their own cases, and any other value
     * reaches the open-bookmark path at the end.
     */
    public final int actionId;


    public BookmarkActionHandler(FeedViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;

        switch (actionId) {
            case 0:
                Tag firstTag = (Tag) arg;
                this.viewModel.tagAction(firstTag, 1);
                return unit;
            case 1:
                Bookmark dismissed = (Bookmark) arg;

                // Sets hasMoreState to false, while branch 2 sets it to true.
                this.viewModel.hasMoreState.setValue(Boolean.FALSE);

                return unit;
            case 2:
                Bookmark failed = (Bookmark) arg;
                this.viewModel.lastError.setValue(failed);
                this.viewModel.hasMoreState.setValue(Boolean.TRUE);

                return unit;
            case 3:
                Bookmark synced = (Bookmark) arg;
                this.viewModel.lastSyncTime.setValue(synced);
                this.viewModel.isDownloading.setValue(Boolean.TRUE);

                return unit;
            case 4:
                Bookmark refreshed = (Bookmark) arg;
                // Only this branch runs on the IO dispatcher.
                this.viewModel.updateCache(refreshed);
                return unit;
            case 5:
                Bookmark downloaded = (Bookmark) arg;
                this.viewModel.lastDownloadTime.setValue(downloaded);
                this.viewModel.isRefreshing.setValue(Boolean.TRUE);
                return unit;
            case 6:
                Bookmark bookmark = (Bookmark) arg;
                MutableStateFlow readerState = this.viewModel.readerStateHolder;
                Object current;
                List updated;
                // Removes the bookmark if it is already in the list, otherwise appends it.
                do {
                    // Optimistic update: the new list is built from a snapshot. compareAndSet at
                    // the bottom repeats the whole step if another writer changed the flow in
                    // between, so concurrent toggles are not lost.
                    current = readerState.getValue();
                    List list = (List) current;

                    boolean present = false;
                    if (!list.isEmpty()) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            if (((Bookmark) it.next()).getId() == bookmark.getId()) {
                                present = true;
                                break;
                            }
                        }
                    }

                    // Example: ids [1, 2, 3] toggled with id 2 give [1, 3], and toggled with id 4
                    // they give [1, 2, 3, 4]. Removal drops every entry with a matching id, not
                    // just the first.
                    if (present) {
                        updated = new ArrayList<>();
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            Object item = it.next();
                            if (((Bookmark) item).getId() != bookmark.getId()) {
                                updated.add(item);
                            }
                        }
                    } else {
                        // plus returns a new list and leaves the snapshot as it is, so a failed
                        // compareAndSet can retry from a fresh value.
                        updated = CollectionsKt.plus((java.util.Collection<Object>) list, bookmark);
                    }
                } while (!readerState.compareAndSet(current, updated));

                return unit;
            case 7:
                Boolean offline = (Boolean) arg;
                this.viewModel.isOffline.setValue(offline);
                return unit;
            case 8:
                Integer pages = (Integer) arg;
                this.viewModel.pageCount.setValue(pages);

                return unit;
            case 9:
                Tag secondTag = (Tag) arg;
                this.viewModel.tagAction(secondTag, 0);
                return unit;
            case 10:
                Tag thirdTag = (Tag) arg;
                this.viewModel.tagAction(thirdTag, 1);

                return unit;
            default:
                break;
        }

        // Fallback for negative ids and ids above 10. categoriesState holds ids, and a bookmark
        // whose id is already there is not opened.
        Bookmark selected = (Bookmark) arg;
        MutableStateFlow categories = this.viewModel.categoriesState;

        if (!((Set) categories.getValue()).contains(selected.getId())) {
            this.viewModel.openBookmark(selected);
        }

        return unit;
    }
}
