package app.finder.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface SyriNixCallback extends IInterface {
    void onFinderEvent(String siteId, Bundle bundle);

    void onErrorCode(String eventType, int error);

    void onFinderDataReady(String eventType, Bundle bundle);

    void onReady(Bundle bundle);

    void onStatusCode(String eventType, int eventValue);

    void onStateChanged(int state);

    abstract class SyriNixCallbackStub extends Binder implements SyriNixCallback {
        public static final int noResultCode = 0;

        public static SyriNixCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.evvatec.android.sdk.base.ISyriNixCallback");
            if (iInterface == null || !(iInterface instanceof SyriNixCallback)) {
                return new SyriNixCallbackProxy(binder);
            }
            return (SyriNixCallback) iInterface;
        }

        public static class SyriNixCallbackProxy implements SyriNixCallback {
            public IBinder remote;

            public SyriNixCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onFinderEvent(String siteId, Bundle bundle) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.evvatec.android.sdk.base.ISyriNixCallback");
                        data.writeString(siteId);
                        if (bundle != null) {
                            data.writeInt(1);
                            bundle.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        if (!this.remote.transact(3, data, null, 1)) {
                            int i2 = SyriNixCallbackStub.noResultCode;
                        }
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public void onErrorCode(String siteId, int error) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.evvatec.android.sdk.base.ISyriNixCallback");
                        data.writeString(siteId);
                        data.writeInt(error);
                        if (!this.remote.transact(6, data, null, 1)) {
                            int i2 = SyriNixCallbackStub.noResultCode;
                        }
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onFinderDataReady(String siteId, Bundle data) {
                try {
                    Parcel dataIn = Parcel.obtain();
                    try {
                        dataIn.writeInterfaceToken("com.evvatec.android.sdk.base.ISyriNixCallback");
                        dataIn.writeString(siteId);
                        if (data != null) {
                            dataIn.writeInt(1);
                            data.writeToParcel(dataIn, 0);
                        } else {
                            dataIn.writeInt(0);
                        }
                        if (!this.remote.transact(5, dataIn, null, 1)) {
                            int unused = SyriNixCallbackStub.noResultCode;
                        }
                    } finally {
                        dataIn.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public void onReady(Bundle data) {
                try {
                    Parcel dataIn = Parcel.obtain();
                    try {
                        dataIn.writeInterfaceToken("com.evvatec.android.sdk.base.ISyriNixCallback");
                        if (data != null) {
                            dataIn.writeInt(1);
                            data.writeToParcel(dataIn, 0);
                        } else {
                            dataIn.writeInt(0);
                        }
                        if (!this.remote.transact(1, dataIn, null, 1)) {
                            int unused = SyriNixCallbackStub.noResultCode;
                        }
                    } finally {
                        dataIn.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public void onStatusCode(String siteId, int status) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.evvatec.android.sdk.base.ISyriNixCallback");
                        data.writeString(siteId);
                        data.writeInt(status);
                        if (!this.remote.transact(4, data, null, 1)) {
                            int unused = SyriNixCallbackStub.noResultCode;
                        }
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public void onStateChanged(int state) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.evvatec.android.sdk.base.ISyriNixCallback");
                        data.writeInt(state);
                        if (!this.remote.transact(2, data, null, 1)) {
                            int unused = SyriNixCallbackStub.noResultCode;
                        }
                    } finally {
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Rethrows any throwable, checked ones included, without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
