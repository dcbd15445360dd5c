package app.pro;

import com.drasato.thermometerconverter.MainActivity;

public class MainActivityCallback implements f.d.a.c {
    /**
     * Set once by the constructor and never replaced afterwards.
     */
    public final MainActivity activity;
    
    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }
}
