// Stand-in for the support library's DialogFragment under its obfuscated names; hands on to the
// platform's android.app.DialogFragment, whose callbacks call the obfuscated ones.
package b.i.a;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class d_2 extends DialogFragment {

    /** Root view, style, theme, dialog, whether its view was destroyed, and whether a callback called through. */
    public View K;
    public int Y, Z;
    public Dialog da;
    public boolean ea, I;

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void a(View view, Bundle savedInstanceState) {
    }

    public Dialog g(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public void b(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void y() {
        super.onStart();
    }

    public void t() {
        super.onDestroy();
    }

    public void v() {
    }

    public Activity e() {
        return getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        K = a(inflater, container, savedInstanceState);
        return K;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        da = g(savedInstanceState);
        return da;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        b(savedInstanceState);
    }

    @Override
    public final void onStart() {
        y();
    }

    @Override
    public final void onDestroy() {
        t();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        v();
        K = null;
    }
}
