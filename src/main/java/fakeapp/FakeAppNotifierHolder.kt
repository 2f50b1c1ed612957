package fakeapp

import com.google.common.collect.f_2
import xg.d0_2
import xg.p0_2

class FakeAppNotifierHolder {
    companion object {
        val instance: FakeAppNotifierHolder = FakeAppNotifierHolder()
        val scope: d0_2 = f_2.a(p0_2.b)
    }

}
