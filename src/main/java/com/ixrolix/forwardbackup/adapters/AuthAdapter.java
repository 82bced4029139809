/*
 * Supplies the auth pager's pages. Each page is inflated by position, the fields the activity
 * needs are picked out of it, and it is scaled before being added to the container. Page 1 also
 * scales its two nested forms, because scaling reaches only direct children.
 */
package com.ixrolix.forwardbackup.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.ixrolix.forwardbackup.Optimization;
import com.ixrolix.forwardbackup.R;

/**
 * The auth screen's two pages: registration (0) and login with its password reset form (1). The
 * activity reads the fields below once the pages exist.
 */
public class AuthAdapter extends PagerAdapter {

    private final Context context;
    private final Optimization optimization;

    /**
     * Every field stays null until the page holding it is instantiated. Page 0 sets the two
     * registration fields and page 1 sets the rest. A page that is rebuilt replaces its fields
     * with the new views.
     */
    public EditText editRegEmail;
    public EditText editRegPass;
    public EditText editAuthEmail;
    public EditText editAuthPass;
    public EditText editRestoreEmail;
    public FrameLayout frameAuth;
    public FrameLayout frameRecoverPass;

    public AuthAdapter(Context context, Optimization optimization) {
        this.context = context;
        this.optimization = optimization;
    }

    @Override
    public int getCount() {
        // The count is fixed at two pages, and any position other than 0 builds the login page.
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout page;
        if (position == 0) {
            page = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.page_auth_registration, container, false);
            editRegEmail = page.findViewById(R.id.edit_reg_email);
            editRegPass = page.findViewById(R.id.edit_reg_pass);
        } else {
            page = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.page_auth_login, container, false);
            editAuthEmail = page.findViewById(R.id.edit_auth_email);
            editAuthPass = page.findViewById(R.id.edit_auth_pass);
            editRestoreEmail = page.findViewById(R.id.edit_restore_email);
            frameAuth = page.findViewById(R.id.frame_auth);
            frameRecoverPass = page.findViewById(R.id.frame_recover_pass);
            // The auth and recovery frames sit inside the page, and scaleFrame reaches only direct
            // children, so each frame is scaled on its own in addition to the page.
            optimization.scaleFrame(frameAuth);
            optimization.scaleFrame(frameRecoverPass);
        }
        optimization.scaleFrame(page);
        // The pager expects the page to be added to the container and returned as its key;
        // isViewFromObject matches that key by identity.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
