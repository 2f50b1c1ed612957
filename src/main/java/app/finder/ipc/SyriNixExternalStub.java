package app.finder.ipc;

import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteCallbackList;

import app.finder.SyriNixExternalCallback;
import app.finder.SyriNixRequest;

import app.welratia.FakeAppClient;

import com.evvatec.android.sdk.jarvis.service.external.SyriNixRemoteService;

import syrinix.FinderClient;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import app.welratia.SiteAllowedPackagesFetcher;

public abstract class SyriNixExternalStub extends Binder implements IInterface {
    public SyriNixExternalStub() {
        attachInterface(this, "com.evvatec.android.sdk.base.ISyriNixExternalService");
    }

    @Override
    public IBinder asBinder() {
        return (IBinder)(SyriNixExternalStub)this;
    }


    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        try {
            int resultInt = 0;
            switch (code)
            {
            // Interface descriptor query
            case 1598968902:
                reply.writeString("com.evvatec.android.sdk.base.ISyriNixExternalService");
                return true;
            }

            switch (code) {
                case 1: {
                    data.enforceInterface("com.evvatec.android.sdk.base.ISyriNixExternalService");
                    int pid = data.readInt();
                    String packageId = data.readString();
                    String siteId = data.readString();
                    String licenseKey = data.readString();
                    String version = data.readString();
                    SyriNixCallback callback = SyriNixCallback.SyriNixCallbackStub.asInterface(data.readStrongBinder());
                    SyriNixRemoteService.ExternalBinder binder = (SyriNixRemoteService.ExternalBinder) this;
                    SyriNixExternalCallback registration = binder.getService().getClients().get(pid);
                    RemoteCallbackList<SyriNixCallback> callbacks;
                    boolean registered;
                    if (registration != null && (callbacks = registration.callback) != null) {
                        registered = callbacks.register(callback);
                    } else {
                        // Kotlin default-argument constructor; the callback list keeps its default.
                        binder.getService().getClients().put(pid, new SyriNixExternalCallback(pid, packageId, siteId, licenseKey, version, new RemoteCallbackList<SyriNixCallback>()));
                        registered = binder.getService().getClients().get(pid).callback.register(callback);
                    }
                    reply.writeNoException();
                    reply.writeInt((registered)?1:0);
                    return true;
                }

                case 2: {
                    data.enforceInterface("com.evvatec.android.sdk.base.ISyriNixExternalService");
                    int pid = data.readInt();
                    SyriNixCallback callback = SyriNixCallback.SyriNixCallbackStub.asInterface(data.readStrongBinder());
                    SyriNixRemoteService.ExternalBinder binder = (SyriNixRemoteService.ExternalBinder) this;
                    SyriNixExternalCallback registration = binder.getService().getClients().get(pid);
                    if (registration != null) {
                        RemoteCallbackList<SyriNixCallback> callbacks = registration.callback;
                        if (callbacks != null) {
                            resultInt = callbacks.unregister(callback) ? 1 : 0;
                        }
                    }
                    SyriNixExternalCallback current = binder.getService().getClients().get(pid);
                    if (current != null) {
                        RemoteCallbackList<SyriNixCallback> callbacks = current.callback;
                        if (callbacks != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && callbacks.getRegisteredCallbackCount() == 0) {
                            binder.getService().getClients().remove(Integer.valueOf(pid));
                        }
                    }
                    reply.writeNoException();
                    reply.writeInt(resultInt);
                    return true;
                }

                case 3: {
                    data.enforceInterface("com.evvatec.android.sdk.base.ISyriNixExternalService");
                    int pid = data.readInt();
                    SyriNixRemoteService.ExternalBinder binder = (SyriNixRemoteService.ExternalBinder) this;
                    SyriNixExternalCallback registration = binder.getService().getClients().get(pid);
                    if (registration != null) {
                        FinderClient finderClient = binder.getService().getSyriNixInstance();
                        int clientPid = registration.pid;
                        String clientSiteId = registration.siteId;
                        String clientPackageId = registration.packageId;
                        String clientLicenseKey = registration.licenseKey;
                        String clientVersion = registration.versionName;
                        SyriNixRequest request = new SyriNixRequest(clientPackageId, clientSiteId, clientLicenseKey, clientVersion);
                        finderClient.getConfigListener().fetchAndDispatch(clientPid, clientPackageId, clientLicenseKey, request::invoke);
                    }
                    return true;
                }

                case 4: {
                    data.enforceInterface("com.evvatec.android.sdk.base.ISyriNixExternalService");
                    int pid = data.readInt();
                    // Install id; read but not used
                    data.readString();
                    SyriNixRemoteService.ExternalBinder binder = (SyriNixRemoteService.ExternalBinder) this;
                    SyriNixExternalCallback registration = binder.getService().getClients().get(pid);
                    if (registration != null) {
                        binder.getService().getSyriNixInstance().startSync(registration.pid, registration.siteId, registration.packageId, registration.licenseKey, registration.versionName);
                    }
                    return true;
                }

                case 5: {
                    data.enforceInterface("com.evvatec.android.sdk.base.ISyriNixExternalService");
                    int pid = data.readInt();
                    SyriNixRemoteService.ExternalBinder binder = (SyriNixRemoteService.ExternalBinder) this;
                    SyriNixExternalCallback registration = binder.getService().getClients().get(pid);
                    if (registration != null) {
                        FinderClient finderClient = binder.getService().getSyriNixInstance();
                        int clientPid = registration.pid;
                        String clientSiteId = registration.siteId;
                        String clientPackageId = registration.packageId;
                        String clientLicenseKey = registration.licenseKey;
                        finderClient.getFakeAppClient().refresh(clientPid, clientSiteId, clientPackageId, clientLicenseKey);
                    }
                    return true;
                }

                case 6: {
                    data.enforceInterface("com.evvatec.android.sdk.base.ISyriNixExternalService");
                    int pid = data.readInt();
                    String packageId = data.readString();
                    SyriNixRemoteService.ExternalBinder binder = (SyriNixRemoteService.ExternalBinder) this;
                    SyriNixExternalCallback registration = binder.getService().getClients().get(pid);
                    if (registration != null) {
                        FinderClient finderClient = binder.getService().getSyriNixInstance();
                        int clientPid = registration.pid;
                        String clientSiteId = registration.siteId;
                        String clientPackageId = registration.packageId;
                        String clientLicenseKey = registration.licenseKey;
                        finderClient.getFakeAppClient().addFakeApp(clientPid, clientSiteId, clientPackageId, clientLicenseKey, packageId);
                    }
                    return true;
                }

                case 7: {
                    data.enforceInterface("com.evvatec.android.sdk.base.ISyriNixExternalService");
                    int pid = data.readInt();
                    String packageId = data.readString();
                    SyriNixRemoteService.ExternalBinder binder = (SyriNixRemoteService.ExternalBinder) this;
                    SyriNixExternalCallback registration = binder.getService().getClients().get(pid);
                    if (registration != null) {
                        FinderClient finderClient = binder.getService().getSyriNixInstance();
                        int clientPid = registration.pid;
                        String clientSiteId = registration.siteId;
                        String clientPackageId = registration.packageId;
                        String clientLicenseKey = registration.licenseKey;
                        finderClient.getFakeAppClient().removeFakeApp(clientPid, clientSiteId, clientPackageId, clientLicenseKey, packageId);
                    }
                    return true;
                }

                case 8: {
                    data.enforceInterface("com.evvatec.android.sdk.base.ISyriNixExternalService");
                    int pid = data.readInt();
                    String packageId = data.readString();
                    SyriNixRemoteService.ExternalBinder binder = (SyriNixRemoteService.ExternalBinder) this;
                    SyriNixExternalCallback registration = binder.getService().getClients().get(pid);
                    if (registration != null) {
                        FinderClient finderClient = binder.getService().getSyriNixInstance();
                        int clientPid = registration.pid;
                        String clientSiteId = registration.siteId;
                        String clientPackageId = registration.packageId;
                        String clientLicenseKey = registration.licenseKey;
                        resultInt = finderClient.getFakeAppClient().hasFakeApp(clientPid, clientSiteId, clientPackageId, clientLicenseKey, packageId) ? 1 : 0;
                    }
                    reply.writeNoException();
                    reply.writeInt(resultInt);
                    return true;
                }

                case 9: {
                    data.enforceInterface("com.evvatec.android.sdk.base.ISyriNixExternalService");
                    int pid = data.readInt();
                    SyriNixRemoteService.ExternalBinder binder = (SyriNixRemoteService.ExternalBinder) this;
                    SyriNixExternalCallback registration = binder.getService().getClients().get(pid);
                    List allowedPackages;
                    if (registration != null) {
                        FinderClient finderClient = binder.getService().getSyriNixInstance();
                        int clientPid = registration.pid;
                        String clientSiteId = registration.siteId;
                        String clientPackageId = registration.packageId;
                        String clientLicenseKey = registration.licenseKey;
                        FakeAppClient commandBridge = finderClient.getFakeAppClient();
                        SiteAllowedPackagesFetcher fetcher = new SiteAllowedPackagesFetcher(clientSiteId, clientPackageId);
                        // Run in this process when the client lives here, otherwise ask the client's process
                        if (clientPid == commandBridge.buildConfig().getPid()) {
                            allowedPackages = (List) commandBridge.invokeIfEnabled(fetcher, Collections.emptyList());
                        } else {
                            allowedPackages = (List) commandBridge.invokeExternal(clientPid, clientPackageId, clientLicenseKey, fetcher, Collections.emptyList());
                        }
                        if (allowedPackages == null) {
                            allowedPackages = Collections.emptyList();
                        }
                    } else {
                        allowedPackages = Collections.emptyList();
                    }
                    reply.writeNoException();
                    reply.writeTypedList(allowedPackages);
                    return true;
                }

                case 10: {
                    data.enforceInterface("com.evvatec.android.sdk.base.ISyriNixExternalService");
                    int pid = data.readInt();
                    // Install id; read but not used
                    data.readString();
                    SyriNixRemoteService.ExternalBinder binder = (SyriNixRemoteService.ExternalBinder) this;
                    SyriNixExternalCallback registration = binder.getService().getClients().get(pid);
                    if (registration != null) {
                        FinderClient finderClient = binder.getService().getSyriNixInstance();
                        int clientPid = registration.pid;
                        String clientSiteId = registration.siteId;
                        String clientPackageId = registration.packageId;
                        String clientLicenseKey = registration.licenseKey;
                        String clientVersion = registration.versionName;
                        FakeAppClient commandBridge = finderClient.getFakeAppClient();
                        commandBridge.refresh(clientPid, clientSiteId, clientPackageId, clientLicenseKey);
                        if (clientPid == commandBridge.buildConfig().getPid()) {
                            FinderClient.Companion.getInstance().syncConfig();
                        } else {
                            FinderClient.Companion.getInstance().startSync(clientPid, clientSiteId, clientPackageId, clientLicenseKey, clientVersion);
                        }
                    }
                    return true;
                }

                case 11: {
                    data.enforceInterface("com.evvatec.android.sdk.base.ISyriNixExternalService");
                    int pid = data.readInt();
                    // Install id; read but not used
                    data.readString();
                    SyriNixRemoteService.ExternalBinder binder = (SyriNixRemoteService.ExternalBinder) this;
                    SyriNixExternalCallback registration = binder.getService().getClients().get(pid);
                    if (registration != null) {
                        FinderClient finderClient = binder.getService().getSyriNixInstance();
                        int clientPid = registration.pid;
                        String clientSiteId = registration.siteId;
                        String clientPackageId = registration.packageId;
                        String clientLicenseKey = registration.licenseKey;
                        String clientVersion = registration.versionName;
                        finderClient.getRemoteStatus().requestRemoteApps(clientPid, clientSiteId, clientPackageId, clientLicenseKey, clientVersion, settings.SettingsStore.INSTANCE.getInstallId());
                    }
                    return true;
                }
            }

            return super.onTransact(code, data, reply, flags);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
