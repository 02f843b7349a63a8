/*
 * Collects twenty-five child views of a constraint layout, plus the layout itself, into public
 * final fields. Screen code can then fill labels, values and captions and toggle the groups
 * without its own lookups. bind is the single path to an instance: it resolves the children one by
 * one in a fixed order, going one nesting level deeper per successful lookup, and only at the
 * deepest level casts the root and calls the private constructor. inflate creates the layout and
 * passes it to bind, and getRoot returns the root that bind cast. A missing child ends the process
 * with an exception naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.campaign2.ResourceIdsPrimary;
import app.campaign2.ResourceIdsTertiary;

/**
 * View binding for a constraint layout with text, group, divider, flow and
 * barrier views.
 */
public final class DetailBinding implements ViewBinding {

    /**
     * The root returned by getRoot. bind fills it with the same cast object that also goes into
     * the public layout field, so both refer to one view.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Each field is filled from the lookup of the resource with the matching name, for example
     * labelPrimary from detailLabelPrimary, even though the local variables in bind and the
     * constructor parameters carry other names.
     */
    public final TextView labelPrimary;
    public final TextView labelSecondary;
    public final TextView valueFirst;
    public final TextView valueSecond;
    /**
     * Group fields are ConstraintLayout helpers; setting visibility on one applies it to every
     * view the group references.
     */
    public final Group groupFirst;
    public final TextView labelThird;
    public final TextView valueThird;
    public final Group groupSecond;
    public final TextView labelFourth;
    public final TextView valueFourth;
    /**
     * Divider fields are plain View references, so any view class carrying these ids satisfies the
     * lookup.
     */
    public final View dividerFirst;
    public final View dividerSecond;
    public final View dividerThird;
    public final View dividerFourth;
    public final View dividerFifth;
    /**
     * Five caption texts, filled in order from detailCaptionFirst through detailCaptionFifth.
     */
    public final TextView captionFirst;
    public final TextView captionSecond;
    public final TextView captionThird;
    public final TextView captionFourth;
    public final TextView captionFifth;
    public final Group groupThird;
    /**
     * Flow is a ConstraintLayout virtual helper that positions its referenced views as a chain or
     * as wrapping rows.
     */
    public final Flow flowHeader;
    /**
     * A barrier takes the position of the farthest edge among its referenced views on one side, so
     * views constrained to it move with the largest of them.
     */
    public final Barrier barrierFooter;
    public final TextView footerStart;
    public final TextView footerEnd;
    /**
     * The same object as rootLayout, exposed publicly; bind passes the cast root for both.
     */
    public final ConstraintLayout layout;

    /**
     * Arguments are assigned strictly by position, and several parameter names disagree with their
     * fields: the parameter valueFourth fills captionFirst, while valueLine fills valueFourth.
     * When adding a view, insert its argument in bind at the matching position, or fields of the
     * same type will quietly swap views.
     */
    private DetailBinding(
            ConstraintLayout root,
            TextView group,
            TextView labelPrimary,
            TextView valueBold,
            TextView valuePrimary,
            Group groupPrimary,
            TextView container,
            TextView valueItem,
            Group groupSecondary,
            TextView valueSecondary,
            TextView valueLine,
            View linePrimary,
            View lineSecondary,
            View lineTertiary,
            View lineQuaternary,
            View lineQuinary,
            TextView valueFourth,
            TextView valueFifth,
            TextView valueSixth,
            TextView valueSeventh,
            TextView valueEighth,
            Group groupTertiary,
            Flow info,
            Barrier opt,
            TextView filterText,
            TextView filterClothing,
            ConstraintLayout main) {
        this.rootLayout = root;
        this.labelPrimary = group;
        this.labelSecondary = labelPrimary;
        this.valueFirst = valueBold;
        this.valueSecond = valuePrimary;
        this.groupFirst = groupPrimary;
        this.labelThird = container;
        this.valueThird = valueItem;
        this.groupSecond = groupSecondary;
        this.labelFourth = valueSecondary;
        this.valueFourth = valueLine;
        this.dividerFirst = linePrimary;
        this.dividerSecond = lineSecondary;
        this.dividerThird = lineTertiary;
        this.dividerFourth = lineQuaternary;
        this.dividerFifth = lineQuinary;
        this.captionFirst = valueFourth;
        this.captionSecond = valueFifth;
        this.captionThird = valueSixth;
        this.captionFourth = valueSeventh;
        this.captionFifth = valueEighth;
        this.groupThird = groupTertiary;
        this.flowHeader = info;
        this.barrierFooter = opt;
        this.footerStart = filterText;
        this.footerEnd = filterClothing;
        this.layout = main;
    }

    /**
     * Each lookup sits inside the null check of the one before, so the chain stops at the first
     * absent view and control drops to the throw after the nesting. id is overwritten just before
     * every lookup, so it names the view that failed. For example, if every view up to
     * detailDividerThird is found but detailDividerFourth is not, none of the later lookups run
     * and the message names detailDividerFourth.
     */
    public static DetailBinding bind(View rootView) {
        int id;
        // The generic result of findChildViewById is cast to the declared type on assignment. A
        // view with this id but another class therefore throws ClassCastException rather than the
        // missing-view exception.
        id = ResourceIdsPrimary.detailLabelPrimary;
        TextView group = ViewBindings.findChildViewById(rootView, id);
        if (group != null) {
            id = ResourceIdsPrimary.detailLabelSecondary;
            TextView labelPrimary = ViewBindings.findChildViewById(rootView, id);
            if (labelPrimary != null) {
                id = ResourceIdsPrimary.detailValueFirst;
                TextView valueBold = ViewBindings.findChildViewById(rootView, id);
                if (valueBold != null) {
                    id = ResourceIdsPrimary.detailValueSecond;
                    TextView valuePrimary = ViewBindings.findChildViewById(rootView, id);
                    if (valuePrimary != null) {
                        // Groups are themselves views inside the root, so they are found by id the
                        // same way as the text views.
                        id = ResourceIdsPrimary.detailGroupFirst;
                        Group groupPrimary = ViewBindings.findChildViewById(rootView, id);
                        if (groupPrimary != null) {
                            id = ResourceIdsPrimary.detailLabelThird;
                            TextView container = ViewBindings.findChildViewById(rootView, id);
                            if (container != null) {
                                id = ResourceIdsPrimary.detailValueThird;
                                TextView valueItem = ViewBindings.findChildViewById(rootView, id);
                                if (valueItem != null) {
                                    id = ResourceIdsPrimary.detailGroupSecond;
                                    Group groupSecondary = ViewBindings.findChildViewById(rootView, id);
                                    if (groupSecondary != null) {
                                        id = ResourceIdsPrimary.detailLabelFourth;
                                        TextView valueSecondary = ViewBindings.findChildViewById(rootView, id);
                                        if (valueSecondary != null) {
                                            id = ResourceIdsPrimary.detailValueFourth;
                                            TextView valueLine = ViewBindings.findChildViewById(rootView, id);
                                            if (valueLine != null) {
                                                id = ResourceIdsPrimary.detailDividerFirst;
                                                View linePrimary = ViewBindings.findChildViewById(rootView, id);
                                                if (linePrimary != null) {
                                                    id = ResourceIdsPrimary.detailDividerSecond;
                                                    View lineSecondary = ViewBindings.findChildViewById(rootView, id);
                                                    if (lineSecondary != null) {
                                                        id = ResourceIdsPrimary.detailDividerThird;
                                                        View lineTertiary = ViewBindings.findChildViewById(rootView, id);
                                                        if (lineTertiary != null) {
                                                            id = ResourceIdsPrimary.detailDividerFourth;
                                                            View lineQuaternary = ViewBindings.findChildViewById(rootView, id);
                                                            if (lineQuaternary != null) {
                                                                id = ResourceIdsPrimary.detailDividerFifth;
                                                                View lineQuinary = ViewBindings.findChildViewById(rootView, id);
                                                                if (lineQuinary != null) {
                                                                    // Caption lookups write into locals named
                                                                    // valueFourth through valueEighth; these become
                                                                    // captionFirst through captionFifth, not the value
                                                                    // fields.
                                                                    id = ResourceIdsPrimary.detailCaptionFirst;
                                                                    TextView valueFourth = ViewBindings.findChildViewById(rootView, id);
                                                                    if (valueFourth != null) {
                                                                        id = ResourceIdsPrimary.detailCaptionSecond;
                                                                        TextView valueFifth = ViewBindings.findChildViewById(rootView, id);
                                                                        if (valueFifth != null) {
                                                                            id = ResourceIdsPrimary.detailCaptionThird;
                                                                            TextView valueSixth = ViewBindings.findChildViewById(rootView, id);
                                                                            if (valueSixth != null) {
                                                                                id = ResourceIdsPrimary.detailCaptionFourth;
                                                                                TextView valueSeventh = ViewBindings.findChildViewById(rootView, id);
                                                                                if (valueSeventh != null) {
                                                                                    id = ResourceIdsPrimary.detailCaptionFifth;
                                                                                    TextView valueEighth = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (valueEighth != null) {
                                                                                        id = ResourceIdsPrimary.detailGroupThird;
                                                                                        Group groupTertiary = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (groupTertiary != null) {
                                                                                            // Flow and Barrier are helpers but still views in
                                                                                            // the hierarchy, so they are looked up by id like
                                                                                            // the other children.
                                                                                            id = ResourceIdsPrimary.detailFlowHeader;
                                                                                            Flow info = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (info != null) {
                                                                                                id = ResourceIdsPrimary.detailBarrierFooter;
                                                                                                Barrier opt = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (opt != null) {
                                                                                                    // The two footer texts are the last required
                                                                                                    // children; only after both are found is the root
                                                                                                    // cast.
                                                                                                    id = ResourceIdsPrimary.detailFooterStart;
                                                                                                    TextView filterText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (filterText != null) {
                                                                                                        id = ResourceIdsPrimary.detailFooterEnd;
                                                                                                        TextView filterClothing = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (filterClothing != null) {
                                                                                                            // The root is cast only here, after all lookups. A
                                                                                                            // root of the wrong type is reported only once every
                                                                                                            // child exists, and when a child is missing the cast
                                                                                                            // never runs.
                                                                                                            ConstraintLayout main = (ConstraintLayout) rootView;

                                                                                                            // main is passed as both the first and the last
                                                                                                            // argument, filling rootLayout and layout with the
                                                                                                            // same view.
                                                                                                            return new DetailBinding(
                                                                                                                    main,
                                                                                                                    group,
                                                                                                                    labelPrimary,
                                                                                                                    valueBold,
                                                                                                                    valuePrimary,
                                                                                                                    groupPrimary,
                                                                                                                    container,
                                                                                                                    valueItem,
                                                                                                                    groupSecondary,
                                                                                                                    valueSecondary,
                                                                                                                    valueLine,
                                                                                                                    linePrimary,
                                                                                                                    lineSecondary,
                                                                                                                    lineTertiary,
                                                                                                                    lineQuaternary,
                                                                                                                    lineQuinary,
                                                                                                                    valueFourth,
                                                                                                                    valueFifth,
                                                                                                                    valueSixth,
                                                                                                                    valueSeventh,
                                                                                                                    valueEighth,
                                                                                                                    groupTertiary,
                                                                                                                    info,
                                                                                                                    opt,
                                                                                                                    filterText,
                                                                                                                    filterClothing,
                                                                                                                    main);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName converts the id left by the failing step into a readable resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates the detail layout into a new view tree and binds it; with no shorter overload here,
     * callers always choose a parent and an attach flag.
     */
    public static DetailBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the new root layout parameters from the
        // parent while returning the root itself rather than the parent, which is what bind needs
        // to cast. Attachment, if requested, is done by addView next.
        View root = inflater.inflate(ResourceIdsTertiary.detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Returns the root cast in bind; the return type is narrowed from View to ConstraintLayout,
     * which Java allows for overrides.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
