/*
 * Checks that GetMenuUseCase hands out the repository's menu only once the provider's scheduler
 * has run. The stub provider routes all three transformer kinds through one TestScheduler, and the
 * repository answers with one fixed list. The observer must stay empty until triggerActions, then
 * get that very list.
 */
package de.draveria.domain.menu;

import de.draveria.domain.entities.MenuItem;
import de.draveria.shared.domain.base.SchedulersProvider;
import io.reactivex.CompletableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** The Club's use cases (here the menu) hand out their result only through the provider's schedulers. */
public class GetMenuUseCaseTest {

    @Test
    public void menuArrivesThroughTheProvidersScheduler() {
        TestScheduler scheduler = new TestScheduler();
        // Each transformer subscribes on the same TestScheduler, so whichever one the use case
        // applies, its work waits for triggerActions.
        SchedulersProvider schedulers = new SchedulersProvider() {
            public CompletableTransformer completableSchedulers() { return c -> c.subscribeOn(scheduler); }
            public <T> ObservableTransformer<T, T> observableSchedulers() { return o -> o.subscribeOn(scheduler); }
            public <T> SingleTransformer<T, T> singleSchedulers() { return s -> s.subscribeOn(scheduler); }
        };
        List<MenuItem> menu = Collections.emptyList();
        MenuRepository repository = () -> Single.just(menu);

        TestObserver<? extends List<? extends MenuItem>> observer = new GetMenuUseCase(schedulers, repository).execute().test();

        // A value here would mean the use case emitted before the provider's scheduler ran.
        observer.assertNoValues();
        scheduler.triggerActions();
        observer.assertValueCount(1);
        // Identity, not equality: any two empty lists are equal, so == proves the repository's own
        // list came through.
        observer.assertValueAt(0, value -> value == menu);
    }
}
