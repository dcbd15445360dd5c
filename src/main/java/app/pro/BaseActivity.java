package app.pro;

import android.os.Bundle;
import android.os.PersistableBundle;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Only forwards to the superclass and adds no behaviour.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState,
                         final PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
