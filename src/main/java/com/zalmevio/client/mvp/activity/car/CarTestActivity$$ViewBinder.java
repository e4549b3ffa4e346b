/*
 * Attaches CarTestActivity's view fields to views from its layout and later detaches them. bind
 * looks up each id through the ButterKnife Finder, casts the result to the field's declared type
 * and assigns it. unbind sets the same ten fields back to null. Every lookup goes through
 * findRequiredView, so each of these ids must be present in the layout being bound.
 */
package com.zalmevio.client.mvp.activity.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.view.TestStepView;

public class CarTestActivity$$ViewBinder<T extends CarTestActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is consumed by the assignment that
        // follows it.
        View view;
        view = finder.findRequiredView(source, R.id.view_test_process, "field 'view_test_process'");
        // view_test_process is declared as a plain View, so the found view is assigned directly
        // without a castView step.
        target.view_test_process = view;
        view = finder.findRequiredView(source, R.id.rl_test_btn, "field 'rl_test_btn'");
        // castView converts the found view to the target field's type; the trailing description
        // string names the field so that a failed lookup or cast points to it.
        target.rl_test_btn = finder.castView(view, R.id.rl_test_btn, "field 'rl_test_btn'");
        view = finder.findRequiredView(source, R.id.iv_test_center, "field 'iv_test_center'");
        target.iv_test_center = finder.castView(view, R.id.iv_test_center, "field 'iv_test_center'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
        target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
        view = finder.findRequiredView(source, R.id.tv_score_text, "field 'tv_score_text'");
        target.tv_score_text = finder.castView(view, R.id.tv_score_text, "field 'tv_score_text'");
        view = finder.findRequiredView(source, R.id.tv_last_test, "field 'tv_last_test'");
        target.tv_last_test = finder.castView(view, R.id.tv_last_test, "field 'tv_last_test'");
        view = finder.findRequiredView(source, R.id.iv_test_back, "field 'iv_test_back'");
        target.iv_test_back = finder.castView(view, R.id.iv_test_back, "field 'iv_test_back'");
        view = finder.findRequiredView(source, R.id.tv_test_title, "field 'tv_test_title'");
        target.tv_test_title = finder.castView(view, R.id.tv_test_title, "field 'tv_test_title'");
        view = finder.findRequiredView(source, R.id.tv_switch_test, "field 'tv_switch_test'");
        target.tv_switch_test = finder.castView(view, R.id.tv_switch_test, "field 'tv_switch_test'");
        view = finder.findRequiredView(source, R.id.tsv, "field 'tsv'");
        target.tsv = finder.castView(view, R.id.tsv, "field 'tsv'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind, so the activity keeps no view references after
        // unbinding; a field added to one method must also be added to the other.
        target.view_test_process = null;
        target.rl_test_btn = null;
        target.iv_test_center = null;
        target.tv_score = null;
        target.tv_score_text = null;
        target.tv_last_test = null;
        target.iv_test_back = null;
        target.tv_test_title = null;
        target.tv_switch_test = null;
        target.tsv = null;
    }
}
