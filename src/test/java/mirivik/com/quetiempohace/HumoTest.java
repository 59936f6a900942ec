package mirivik.com.quetiempohace;

import static org.junit.Assert.*;

import android.widget.ListView;
import mirivik.com.quetiempohace.pres.modules.ActivityBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HumoTest {
  @Test
  public void arranca() {
    ActivityBase a = Robolectric.buildActivity(ActivityBase.class).setup().get();
    ListView l = a.findViewById(R.id.listDrawer);
    assertEquals(4, l.getAdapter().getCount());
    assertNotNull(a.getSupportFragmentManager().findFragmentById(R.id.frame_fragments));
  }
}
