package app.finder.ipc;

import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteCallbackList;

import bridge.ProcessBridge;

import client.ClientRegistration;
import app.finder.SyriNixRequest;

import collections.EmptyItems;

import com.evvatec.android.sdk.jarvis.service.external.SyriNixRemoteService;

import syrinix.FinderClient;

import java.util.List;

import results.UnitResult;

import app.welratia.SiteAllowedPackagesFetcher;
import app.welratia.SiteResetTask;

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
                    ClientRegistration registration = binder.this$0.clients.get(pid);
                    RemoteCallbackList<SyriNixCallback> callbacks;
                    boolean registered;
                    if (registration != null && (callbacks = registration.callbacks) != null) {
                        registered = callbacks.register(callback);
                    } else {
                        // Kotlin default-argument constructor; the callback list keeps its default.
                        binder.this$0.clients.put(pid, new ClientRegistration(pid, packageId, siteId, licenseKey, version, null, 32));
                        registered = binder.this$0.clients.get(pid).callbacks.register(callback);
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
                    ClientRegistration registration = binder.this$0.clients.get(pid);
                    if (registration != null) {
                        RemoteCallbackList<SyriNixCallback> callbacks = registration.callbacks;
                        if (callbacks != null) {
                            resultInt = callbacks.unregister(callback) ? 1 : 0;
                        }
                    }
                    ClientRegistration current = binder.this$0.clients.get(pid);
                    if (current != null) {
                        RemoteCallbackList<SyriNixCallback> callbacks = current.callbacks;
                        if (callbacks != null && Build.VERSION.SDK_INT >= 17 && callbacks.getRegisteredCallbackCount() == 0) {
                            binder.this$0.clients.remove(Integer.valueOf(pid));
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
                    ClientRegistration registration = binder.this$0.clients.get(pid);
                    if (registration != null) {
                        FinderClient finderClient = binder.this$0.getFinderClient();
                        int clientPid = registration.pid;
                        String clientSiteId = registration.siteId;
                        String clientPackageId = registration.packageId;
                        String clientLicenseKey = registration.licenseKey;
                        String clientVersion = registration.versionName;
                        ProcessBridge syncBridge = finderClient.syncBridge;
                        syncBridge.sendRequest(clientPid, clientPackageId, clientLicenseKey, new SyriNixRequest(clientPackageId, clientSiteId, clientLicenseKey, clientVersion));
                    }
                    return true;
                }

                case 4: {
                    data.enforceInterface("com.evvatec.android.sdk.base.ISyriNixExternalService");
                    int pid = data.readInt();
                    // Install id; read but not used
                    data.readString();
                    SyriNixRemoteService.ExternalBinder binder = (SyriNixRemoteService.ExternalBinder) this;
                    ClientRegistration registration = binder.this$0.clients.get(pid);
                    if (registration != null) {
                        binder.this$0.getFinderClient().restart(registration.pid, registration.siteId, registration.packageId, registration.licenseKey, registration.versionName);
                    }
                    return true;
                }

                case 5: {
                    data.enforceInterface("com.evvatec.android.sdk.base.ISyriNixExternalService");
                    int pid = data.readInt();
                    SyriNixRemoteService.ExternalBinder binder = (SyriNixRemoteService.ExternalBinder) this;
                    ClientRegistration registration = binder.this$0.clients.get(pid);
                    if (registration != null) {
                        FinderClient finderClient = binder.this$0.getFinderClient();
                        int clientPid = registration.pid;
                        String clientSiteId = registration.siteId;
                        String clientPackageId = registration.packageId;
                        String clientLicenseKey = registration.licenseKey;
                        finderClient.commandBridge.initSdk(clientPid, clientSiteId, clientPackageId, clientLicenseKey);
                    }
                    return true;
                }

                case 6: {
                    data.enforceInterface("com.evvatec.android.sdk.base.ISyriNixExternalService");
                    int pid = data.readInt();
                    String packageId = data.readString();
                    SyriNixRemoteService.ExternalBinder binder = (SyriNixRemoteService.ExternalBinder) this;
                    ClientRegistration registration = binder.this$0.clients.get(pid);
                    if (registration != null) {
                        FinderClient finderClient = binder.this$0.getFinderClient();
                        int clientPid = registration.pid;
                        String clientSiteId = registration.siteId;
                        String clientPackageId = registration.packageId;
                        String clientLicenseKey = registration.licenseKey;
                        finderClient.commandBridge.destroySdk(clientPid, clientSiteId, clientPackageId, clientLicenseKey, packageId);
                    }
                    return true;
                }

                case 7: {
                    data.enforceInterface("com.evvatec.android.sdk.base.ISyriNixExternalService");
                    int pid = data.readInt();
                    String packageId = data.readString();
                    SyriNixRemoteService.ExternalBinder binder = (SyriNixRemoteService.ExternalBinder) this;
                    ClientRegistration registration = binder.this$0.clients.get(pid);
                    if (registration != null) {
                        FinderClient finderClient = binder.this$0.getFinderClient();
                        int clientPid = registration.pid;
                        String clientSiteId = registration.siteId;
                        String clientPackageId = registration.packageId;
                        String clientLicenseKey = registration.licenseKey;
                        finderClient.commandBridge.stopSdk(clientPid, clientSiteId, clientPackageId, clientLicenseKey, packageId);
                    }
                    return true;
                }

                case 8: {
                    data.enforceInterface("com.evvatec.android.sdk.base.ISyriNixExternalService");
                    int pid = data.readInt();
                    String packageId = data.readString();
                    SyriNixRemoteService.ExternalBinder binder = (SyriNixRemoteService.ExternalBinder) this;
                    ClientRegistration registration = binder.this$0.clients.get(pid);
                    if (registration != null) {
                        FinderClient finderClient = binder.this$0.getFinderClient();
                        int clientPid = registration.pid;
                        String clientSiteId = registration.siteId;
                        String clientPackageId = registration.packageId;
                        String clientLicenseKey = registration.licenseKey;
                        resultInt = finderClient.commandBridge.isSdkInitialized(clientPid, clientSiteId, clientPackageId, clientLicenseKey, packageId) ? 1 : 0;
                    }
                    reply.writeNoException();
                    reply.writeInt(resultInt);
                    return true;
                }

                case 9: {
                    data.enforceInterface("com.evvatec.android.sdk.base.ISyriNixExternalService");
                    int pid = data.readInt();
                    SyriNixRemoteService.ExternalBinder binder = (SyriNixRemoteService.ExternalBinder) this;
                    ClientRegistration registration = binder.this$0.clients.get(pid);
                    List allowedPackages;
                    if (registration != null) {
                        FinderClient finderClient = binder.this$0.getFinderClient();
                        int clientPid = registration.pid;
                        String clientSiteId = registration.siteId;
                        String clientPackageId = registration.packageId;
                        String clientLicenseKey = registration.licenseKey;
                        ProcessBridge commandBridge = finderClient.commandBridge;
                        SiteAllowedPackagesFetcher fetcher = new SiteAllowedPackagesFetcher(clientSiteId, clientPackageId);
                        // Run in this process when the client lives here, otherwise ask the client's process
                        if (clientPid == commandBridge.getProcessInfo().getPid()) {
                            allowedPackages = (List) commandBridge.runLocal(fetcher, EmptyItems.INSTANCE);
                        } else {
                            allowedPackages = (List) commandBridge.callRemote(clientPid, clientPackageId, clientLicenseKey, fetcher, EmptyItems.INSTANCE);
                        }
                        if (allowedPackages == null) {
                            allowedPackages = EmptyItems.INSTANCE;
                        }
                    } else {
                        allowedPackages = EmptyItems.INSTANCE;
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
                    ClientRegistration registration = binder.this$0.clients.get(pid);
                    if (registration != null) {
                        FinderClient finderClient = binder.this$0.getFinderClient();
                        int clientPid = registration.pid;
                        String clientSiteId = registration.siteId;
                        String clientPackageId = registration.packageId;
                        String clientLicenseKey = registration.licenseKey;
                        String clientVersion = registration.versionName;
                        ProcessBridge commandBridge = finderClient.commandBridge;
                        SiteResetTask resetTask = new SiteResetTask(clientSiteId, clientPackageId);
                        if (clientPid == commandBridge.getProcessInfo().getPid()) {
                            commandBridge.runLocal(resetTask, UnitResult.INSTANCE);
                            FinderClient.Companion.getInstance().restartLocal();
                        } else {
                            commandBridge.postRemote(clientPid, clientPackageId, clientLicenseKey, resetTask);
                            FinderClient.Companion.getInstance().restart(clientPid, clientSiteId, clientPackageId, clientLicenseKey, clientVersion);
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
                    ClientRegistration registration = binder.this$0.clients.get(pid);
                    if (registration != null) {
                        FinderClient finderClient = binder.this$0.getFinderClient();
                        int clientPid = registration.pid;
                        String clientSiteId = registration.siteId;
                        String clientPackageId = registration.packageId;
                        String clientLicenseKey = registration.licenseKey;
                        String clientVersion = registration.versionName;
                        finderClient.installReporter.report(clientPid, clientSiteId, clientPackageId, clientLicenseKey, clientVersion, finderClient.getSettings().getInstallId());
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
