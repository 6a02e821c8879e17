/*
 * Stand-in for the old android.databinding runtime, which no registry serves: the binding adapter
 * that the generated bindings call to set a TextView's text.
 */
package android.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
