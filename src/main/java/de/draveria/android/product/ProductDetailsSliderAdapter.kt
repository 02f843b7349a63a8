/*
 * Feeds product image URLs to a ViewPager and acts as its page change listener. Position 0 gets a
 * two-child flipper page and every other position gets a single photo page, each root tagged with
 * its position string. Page selections are pushed to RxJava subjects: whether the first page is
 * shown, whether the last page is shown, and whether the user dragged to get there. setImages
 * replaces the list and, if images were already shown, reloads in place every page still attached
 * to the remembered container, so the first page crossfades instead of going blank. When the first
 * page's first image load finishes, the weakly held activity interface is told.
 */
package de.draveria.android.product

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Priority
import app.ui.binding.PhotoBinding
import app.ui.binding.PhotoGalleryBinding
import de.draveria.android.loadImage
import de.draveria.shared.layoutInflater
import de.draveria.shared.pdp.PhotoImageView
import de.draveria.shared.replaceAll
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference
import de.draveria.shared.pdp.PagerAdapterActivityInterface
import app.campaign2.AnimationRes

class ProductDetailsSliderAdapter(
    pagerAdapterActivityInterface: PagerAdapterActivityInterface,
    private val transitionName: String
) : PagerAdapter(), ViewPager.OnPageChangeListener {

    /**
     * Captured on the first instantiateItem call and searched by tag in setImages. While it is
     * null, setImages reloads nothing.
     */
    private var pagerContainer: ViewGroup? = null
    private var currentPosition = 0
    /**
     * Set by the latest setImages call and used only by the first loads in instantiateItem. The
     * in-place reloads in setImages ignore it.
     */
    private var onlyFromCache = false
    /**
     * Holds the URLs in slide order. getCount reads its size, so notifyDataSetChanged must follow
     * every change.
     */
    private val images = arrayListOf<String>()
    private var isDragging = false

    /**
     * Held weakly, so the adapter does not keep the interface reachable. get() can return null:
     * the photo views then receive null and onInitialImageLoaded does nothing.
     */
    private val activityInterface =
        WeakReference<PagerAdapterActivityInterface>(pagerAdapterActivityInterface)

    /**
     * These are PublishSubjects, so subscribers only see selections made after they subscribe.
     * Nothing is replayed.
     */
    private val firstItemDisplayedSubject: PublishSubject<Boolean> by lazy {
        PublishSubject.create<Boolean>()
    }
    private val lastItemDisplayedSubject: PublishSubject<Boolean> by lazy {
        PublishSubject.create<Boolean>()
    }
    private val productImageChangedSubject: PublishSubject<Boolean> by lazy {
        PublishSubject.create<Boolean>()
    }

    override fun onPageScrollStateChanged(state: Int) {
        // settling only counts as dragging when it follows a drag by the user
        isDragging = when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> true
            // DRAGGING followed by SETTLING stays true. A settle with no drag before it, such as
            // one started from code, stays false.
            ViewPager.SCROLL_STATE_SETTLING -> if (isDragging) true else false
            ViewPager.SCROLL_STATE_IDLE -> false
            else -> false
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Example with 3 images: selecting position 2 emits false for first, true for last, and the
     * current drag flag.
     */
    override fun onPageSelected(position: Int) {
        currentPosition = position
        firstItemDisplayedSubject.onNext(position == 0)
        // With no images, count - 1 is -1, so this is false for every position.
        lastItemDisplayedSubject.onNext(position == count - 1)
        productImageChangedSubject.onNext(isDragging)
    }

    private fun inflateImageSwitcher(
        container: ViewGroup,
        position: Int
    ): PhotoGalleryBinding {
        // attachToRoot is false because instantiateItem adds the root to the container itself.
        return PhotoGalleryBinding.inflate(container.layoutInflater, container, false).apply {
            with(flipper) {
                setInAnimation(context, AnimationRes.imageSwitch)
                setOutAnimation(context, AnimationRes.imageSwitch)
            }

            // Both children get the interface because reloads alternate between them. The layout
            // must contain at least two PhotoImageView children, or the cast or getChildAt fails.
            with(flipper.getChildAt(0) as PhotoImageView) {
                this.pagerAdapterActivityInterface = activityInterface.get()
            }

            with(flipper.getChildAt(1) as PhotoImageView) {
                this.pagerAdapterActivityInterface = activityInterface.get()
            }

            // setImages finds this page later through findViewWithTag. For example, position 3 is
            // tagged "3".
            root.tag = position.toString()
        }
    }

    private fun inflateProductImage(container: ViewGroup, position: Int): PhotoBinding {
        return PhotoBinding.inflate(container.layoutInflater, container, false).apply {
            root.tag = position.toString()

            with(photoImage) {
                this.pagerAdapterActivityInterface = activityInterface.get()
            }
        }
    }

    private fun loadInitialImageSwitcherImage(binding: PhotoGalleryBinding, position: Int) {
        with(binding) {
            // On a freshly inflated flipper the displayed child is child 0. So this is the same
            // view that displayedChild = 0 keeps on screen.
            val photoView = flipper.currentView as PhotoImageView
            flipper.displayedChild = 0
            photoView.loadImage(
                images[position],
                -1,
                priority = Priority.HIGH,
                onlyFromCache = onlyFromCache,
                onSuccess = {
                    if (position == 0) {
                        // Only the first page gets the shared-element transition name, and only
                        // after its image loads successfully.
                        flipper.transitionName = transitionName
                    }
                    onInitialImageLoaded()
                },
                onFailure = {
                    onInitialImageLoaded()
                }
            )
        }
    }

    /**
     * Initial load for pages other than the first, honouring onlyFromCache.
     */
    private fun loadProductImage(binding: PhotoBinding, position: Int) {
        with(binding) {
            photoImage.loadImage(
                images[position],
                priority = Priority.HIGH,
                onlyFromCache = onlyFromCache
            )
        }
    }

    private fun loadNextImageSwitcherImage(binding: PhotoGalleryBinding, url: String) {
        with(binding) {
            // The new image loads into the hidden child. The flipper switches to it only
            // after a successful load, so until then, or on failure, the old image stays shown.
            val nextChild = 1 - flipper.displayedChild
            // For example, if child 0 is shown, nextChild is 1, and the next reload targets 0
            // again.
            val photoView = flipper.getChildAt(nextChild) as PhotoImageView
            photoView.visibility = View.INVISIBLE
            photoView.loadImage(
                url,
                -1,
                priority = Priority.HIGH,
                transitionOptions = GenericTransitionOptions<Any>().transition(AnimationRes.imageTransition),
                onSuccess = {
                    flipper.displayedChild = nextChild
                }
            )
        }
    }

    /**
     * In-place reload for pages other than the first, using loadImage with its default options and
     * no crossfade.
     */
    private fun loadSingleImage(binding: PhotoBinding, url: String) {
        with(binding) {
            photoImage.apply {
                loadImage(url)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Does nothing if the interface has already been collected.
     */
    private fun onInitialImageLoaded() {
        activityInterface.get()?.let {
            it.onPagerPageChanged()
        }
    }

    fun observeLastItemDisplayed(): Observable<Boolean> {
        // Each subscriber sees a value only when it differs from the previous one.
        return lastItemDisplayedSubject.distinctUntilChanged()
    }

    fun observeProductImageChanged(): Observable<Boolean> {
        // Not deduplicated, so every selection emits, including repeated false values.
        return productImageChangedSubject
    }

    /**
     * Sets PDP images in the corresponding sliding order
     *
     * @param newImages product image urls
     * @param onlyFromCache loads images from the local cache only
     */
    fun setImages(newImages: List<String>, onlyFromCache: Boolean) {
        // Compares lists by value: the same URLs in the same order return early, and onlyFromCache
        // then keeps its old value.
        if (newImages == images) return

        this.onlyFromCache = onlyFromCache

        // Read before the replacement, which changes whether the list is empty.
        val hadImagesLoaded = images.isNotEmpty()
        images.replaceAll(newImages)
        currentPosition = 0
        // getItemPosition is not overridden, so PagerAdapter's default keeps the existing pages.
        // That is why the loop below reloads them in place.
        notifyDataSetChanged()

        if (hadImagesLoaded) {
            pagerContainer?.run {
                // Pages not yet built are skipped by the continue and load fresh when
                // instantiated. Existing pages beyond the new size are not touched.
                for (index in newImages.indices) {
                    val currentView = findViewWithTag<View>(index.toString()) ?: continue

                    // The index decides the binding type, matching instantiateItem: only page 0 is
                    // a flipper layout.
                    if (index == 0) {
                        PhotoGalleryBinding.bind(currentView).run {
                            loadNextImageSwitcherImage(this, images[index])
                        }
                    } else {
                        PhotoBinding.bind(currentView).run {
                            loadSingleImage(this, images[index])
                        }
                    }
                }
            }
        }
    }

    /**
     * Each page's key object is its root view itself.
     */
    override fun isViewFromObject(view: View, any: Any) = view == any

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun getCount() = images.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Only the first container is kept. Later calls with another container do not replace it.
        if (pagerContainer == null) {
            pagerContainer = container
        }

        return if (position == 0) {
            inflateImageSwitcher(container, position).run {
                loadInitialImageSwitcherImage(this, position)
                container.addView(root)
                root
            }
        } else {
            inflateProductImage(container, position).run {
                // Made visible before loading, since loadNextImageSwitcherImage may have hidden a
                // recycled view.
                photoImage.visibility = View.VISIBLE
                loadProductImage(this, position)
                container.addView(root)
                root
            }
        }
    }

    fun observeFirstItemDisplayed(): Observable<Boolean> {
        return firstItemDisplayedSubject.distinctUntilChanged()
    }
}
