package cyvofen.frame;

import android.support.v4.app.Fragment;

/**
 * 所有Fragment的基类
 */
public abstract class XKFragment extends Fragment {
}
