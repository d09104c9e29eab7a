/*
 * An activity with no behaviour beyond its base class, holding only a view-cache map.
 */
package android.a2a.com.bso.model.sepxml;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public final class xmlTest extends AppCompatActivity {
    public HashMap _$_findViewCache;
}
