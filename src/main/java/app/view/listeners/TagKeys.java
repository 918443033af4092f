package app.view.listeners;

import androidx.customview.poolingcontainer.R;

/** View tag keys: the listener holder and the pooling-container flag. */
final class TagKeys {
    static final int listener = R.id.pooling_container_listener_holder_tag;
    static final int flag = R.id.is_pooling_container_tag;

    private TagKeys() {
    }
}
