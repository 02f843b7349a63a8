/*
 * Gives typed access to six TextViews and a Flow helper in a ConstraintLayout-rooted layout. There
 * is no inflate, so the caller passes an already inflated view to bind. bind resolves infoFirst,
 * infoSecond, infoFourth, infoFlow and the three altInfo IDs in that order. It stops at the first
 * miss with a NullPointerException that names that ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;

public final class FlowInfoBinding implements ViewBinding {
    public final TextView altInfoFirst;
    public final TextView altInfoSecond;
    public final TextView altInfoThird;
    public final TextView first;
    public final Flow flow;
    public final TextView fourth;
    public final TextView second;
    private final ConstraintLayout rootView;

    private FlowInfoBinding(ConstraintLayout rootView, TextView first, TextView second, TextView fourth, Flow flow, TextView altInfoFirst, TextView altInfoSecond, TextView altInfoThird) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.flow = flow;
        this.altInfoFirst = altInfoFirst;
        this.altInfoSecond = altInfoSecond;
        this.altInfoThird = altInfoThird;
    }

    /**
     * Each nested check sets i before its lookup. For example, if infoFirst, infoSecond and
     * infoFourth are found but infoFlow is missing, i holds infoFlow and the message reports that
     * resource name; the later IDs are never searched.
     */
    public static FlowInfoBinding bind(View view) {
        int i = ResourceIdsPrimary.infoFirst;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ResourceIdsPrimary.infoSecond;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = ResourceIdsPrimary.infoFourth;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = ResourceIdsPrimary.infoFlow;
                    // The cast to Flow fails with ClassCastException if a view with this ID exists
                    // but has another type.
                    Flow flow2 = (Flow) ViewBindings.findChildViewById(view, i);
                    if (flow2 != null) {
                        i = ResourceIdsPrimary.altInfoFirst;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView4 != null) {
                            i = ResourceIdsPrimary.altInfoSecond;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView5 != null) {
                                i = ResourceIdsPrimary.altInfoThird;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView6 != null) {
                                    // Argument order follows the constructor: root, then first,
                                    // second, fourth, flow and the three alternatives. Swapping
                                    // two TextViews would still compile but would fill the wrong
                                    // fields.
                                    return new FlowInfoBinding((ConstraintLayout) view, textView, textView2, textView3, flow2, textView4, textView5, textView6);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
