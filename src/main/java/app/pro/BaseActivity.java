/*
 * Abstract activity base whose only change is the two-bundle onCreate, which passes both bundles
 * unchanged to AppCompatActivity.
 */
package app.pro;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState,
                         final PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
