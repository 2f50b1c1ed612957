/*
 * Receives incoming Android Binder transactions for the auth service and turns each transaction
 * code into work on the service implementation. Every handled case reads a request Parcelable and
 * then a callbacks binder from the data parcel. It resolves that binder to a local AuthCallbacks
 * object or a proxy, then either hands both to a method of AuthServiceImpl or builds an RPC
 * request itself and passes it to the AuthCore held by that implementation. Results reach the
 * caller later through an AuthCallbackWrapper bound to AuthServiceImpl.executor, so the reply
 * parcel only ever carries the no-exception header. Codes 122, 130 and 133 also share the
 * implementation's TokenStore, which folds repeated requests for the same key into one.
 */
package auth.api.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import com.google.android.gms.common.internal.a_2;
import binding.HeaderBinding;
import core.AuthCore;
import model.ActionCodeSettings;
import model.CredentialData;
import model.SessionInfo;
import model.UserInfo;
import tasks.AuthTask;

/**
 * Binder stub that unmarshals auth service calls and dispatches them by transaction code.
 */
public abstract class AuthServiceStub extends BinderStub implements AuthServiceInterface {

    /**
     * Hands BinderStub this service's interface descriptor. It is a different string from the
     * callbacks descriptor queried inside every case, and both strings must match what the client
     * side writes and implements.
     */
    public AuthServiceStub() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    /**
     * i is the transaction code, parcel holds the arguments, parcel2 receives the reply, and i2 is
     * never read. A handled code returns true after writing the no-exception header. Any other
     * code returns false, including the gaps 110, 118 and 125, so code 118 falls straight to
     * default. A missing request or callbacks object does not produce false: the case throws
     * NullPointerException("null reference"), and then nothing is written to parcel2.
     */
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Declared once before the switch and assigned only when the incoming binder is non-null,
        // so a null binder leaves it null. Every case ends in a return or a throw, so a value
        // never carries over from one case to another.
        AuthCallbacks authCallbacks = null;
        switch (i) {
            // Delegating case: unmarshal, resolve callbacks, call an AuthServiceImpl method, then
            // acknowledge. Cases 102, 103, 108, 111, 112, 123, 124 and 129 follow the same shape
            // with other request types and methods.
            case 101:
                // The request is read before the binder. This order must match the order in which
                // the client wrote them, otherwise readStrongBinder would read from the wrong
                // position in the parcel.
                CredentialRequest credentialRequest = (CredentialRequest) ParcelHelper.readParcelable(parcel, CredentialRequest.CREATOR);
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder != null) {
                    // For a caller in the same process, queryLocalInterface returns the caller's
                    // own object, which is used directly. For a remote caller it returns null, or
                    // an object that is not AuthCallbacks, and the raw binder is then wrapped in
                    // AuthCallbacksProxy so that callbacks travel back across the process
                    // boundary.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder);
                    }
                }
                // Downcasts this stub to AuthServiceImpl in every case. The stub therefore only
                // works when the concrete subclass is AuthServiceImpl; any other subclass gets
                // ClassCastException on every handled code.
                AuthServiceImpl authServiceImpl = (AuthServiceImpl) this;
                // Request and callbacks are passed exactly as read, even when either is null. This
                // case does no checking of its own before the call.
                authServiceImpl.signInWithCredential(credentialRequest, authCallbacks);
                // Reached only if signInWithCredential returns normally. An exception from the
                // call skips the success header, and the method exits by throwing instead of
                // returning true.
                parcel2.writeNoException();
                return true;
            // Same delegating shape as 101; the phone request and callbacks go unchanged to
            // verifyPhoneNumber.
            case 102:
                PhoneRequest phoneRequest = (PhoneRequest) ParcelHelper.readParcelable(parcel, PhoneRequest.CREATOR);
                IBinder readStrongBinder2 = parcel.readStrongBinder();
                if (readStrongBinder2 != null) {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface2 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface2;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder2);
                    }
                }
                AuthServiceImpl authServiceImpl2 = (AuthServiceImpl) this;
                authServiceImpl2.verifyPhoneNumber(phoneRequest, authCallbacks);
                parcel2.writeNoException();
                return true;
            // Same delegating shape; the email request goes unchanged to sendSignInEmail.
            case 103:
                EmailRequest emailRequest = (EmailRequest) ParcelHelper.readParcelable(parcel, EmailRequest.CREATOR);
                IBinder readStrongBinder3 = parcel.readStrongBinder();
                if (readStrongBinder3 != null) {
                    IInterface queryLocalInterface3 = readStrongBinder3.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface3 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface3;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder3);
                    }
                }
                AuthServiceImpl authServiceImpl3 = (AuthServiceImpl) this;
                authServiceImpl3.sendSignInEmail(emailRequest, authCallbacks);
                parcel2.writeNoException();
                return true;
            // Unlike 101 to 103, this case does the work inline. It checks the request, wraps the
            // callbacks, and queues an AuthTask on AuthCore keyed by the request's idToken.
            case 104:
                SignUpRequest signUpRequest = (SignUpRequest) ParcelHelper.readParcelable(parcel, SignUpRequest.CREATOR);
                IBinder readStrongBinder4 = parcel.readStrongBinder();
                if (readStrongBinder4 != null) {
                    IInterface queryLocalInterface4 = readStrongBinder4.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface4 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface4;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder4);
                    }
                }
                AuthServiceImpl authServiceImpl4 = (AuthServiceImpl) this;
                // The checks run in this order: request, then its fields through a_2, then
                // callbacks. A null callbacks binder therefore fails only after both a_2 calls
                // have already run on the request fields.
                if (signUpRequest != null) {
                    a_2.e(signUpRequest.idToken);
                    a_2.h(signUpRequest.settings);
                    if (authCallbacks != null) {
                        // authCore belongs to the AuthServiceImpl instance, so every inline case
                        // in this switch routes through the same AuthCore and its rpcClient.
                        AuthCore authCore = authServiceImpl4.authCore;
                        String idToken = signUpRequest.idToken;
                        UserInfo settings = signUpRequest.settings;
                        // Pairs the callbacks with the shared static AuthServiceImpl.executor.
                        // Every path that this stub builds itself reports through such a wrapper
                        // rather than calling authCallbacks directly.
                        AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        // Repeats the a_2.e call on the same idToken value already passed at the
                        // top of this branch.
                        a_2.e(idToken);
                        // settings was already passed to a_2.h. This explicit check still
                        // guarantees that the AuthTask is never built with a null settings object.
                        if (settings == null) {
                            throw new NullPointerException("null reference");
                        }
                        // runWithToken receives the idToken string first and the AuthTask as the
                        // work tied to it. The reply is written as soon as the task is handed off,
                        // not when it finishes.
                        authCore.runWithToken(idToken, new AuthTask(authCore, settings, authCallbackWrapper));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Inline case built on TokenOperation. The key passed to runWithToken is the request's
            // email field, and the password is the operation argument.
            case 105:
                LinkRequest linkRequest = (LinkRequest) ParcelHelper.readParcelable(parcel, LinkRequest.CREATOR);
                IBinder readStrongBinder5 = parcel.readStrongBinder();
                if (readStrongBinder5 != null) {
                    IInterface queryLocalInterface5 = readStrongBinder5.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface5 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface5;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder5);
                    }
                }
                AuthServiceImpl authServiceImpl5 = (AuthServiceImpl) this;
                // The nested ifs give two distinct throw sites with the same message. The outer
                // throw is for a null request; the inner throw is for a null callbacks binder
                // after the field calls.
                if (linkRequest != null) {
                    a_2.e(linkRequest.email);
                    a_2.e(linkRequest.password);
                    if (authCallbacks != null) {
                        AuthCore authCore = authServiceImpl5.authCore;
                        String email = linkRequest.email;
                        String password = linkRequest.password;
                        AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        a_2.e(email);
                        a_2.e(password);
                        // The trailing integer is all that separates the TokenOperation uses in
                        // this switch: 2 here, 3 in 106, 0 in 114 and 1 in 131. The other
                        // arguments all have the same types.
                        authCore.runWithToken(email, new TokenOperation(authCore, password, authCallbackWrapper, 2));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Keyed by idToken, with providerId as the TokenOperation argument and variant 3.
            case 106:
                UnlinkRequest unlinkRequest = (UnlinkRequest) ParcelHelper.readParcelable(parcel, UnlinkRequest.CREATOR);
                IBinder readStrongBinder6 = parcel.readStrongBinder();
                if (readStrongBinder6 != null) {
                    IInterface queryLocalInterface6 = readStrongBinder6.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface6 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface6;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder6);
                    }
                }
                AuthServiceImpl authServiceImpl6 = (AuthServiceImpl) this;
                if (unlinkRequest != null) {
                    a_2.e(unlinkRequest.idToken);
                    a_2.e(unlinkRequest.providerId);
                    if (authCallbacks != null) {
                        AuthCore authCore = authServiceImpl6.authCore;
                        String idToken = unlinkRequest.idToken;
                        String providerId = unlinkRequest.providerId;
                        AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        a_2.e(idToken);
                        a_2.e(providerId);
                        // Both strings pass through a_2.e twice before runWithToken: once at the
                        // top of the branch and once after being copied to locals.
                        authCore.runWithToken(idToken, new TokenOperation(authCore, providerId, authCallbackWrapper, 3));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Skips runWithToken and goes straight to the RPC client. An AuthRequest built from
            // email, password and captcha is sent through request().
            case 107:
                ReauthRequest reauthRequest = (ReauthRequest) ParcelHelper.readParcelable(parcel, ReauthRequest.CREATOR);
                IBinder readStrongBinder7 = parcel.readStrongBinder();
                if (readStrongBinder7 != null) {
                    IInterface queryLocalInterface7 = readStrongBinder7.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface7 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface7;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder7);
                    }
                }
                AuthServiceImpl authServiceImpl7 = (AuthServiceImpl) this;
                if (reauthRequest != null) {
                    a_2.e(reauthRequest.email);
                    a_2.e(reauthRequest.password);
                    if (authCallbacks != null) {
                        AuthCore authCore = authServiceImpl7.authCore;
                        String email = reauthRequest.email;
                        String password = reauthRequest.password;
                        // captcha is copied without any a_2 call, so it may be null when it
                        // reaches AuthRequest.
                        String captcha = reauthRequest.captcha;
                        AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        a_2.e(email);
                        a_2.e(password);
                        // Uses the four-argument AuthRequest form with trailing value 2. Cases 119
                        // and 121 use the same form with trailing value 1. The result is delivered
                        // through CallbackAction variant 0, which also receives authCore.
                        AuthRequest authRequest = new AuthRequest(email, password, captcha, 2);
                        ((RpcClient) authCore.rpcClient).request(authRequest, new CallbackAction(authCore, authCallbackWrapper, 0));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Delegating case: the profile request goes unchanged to getUserInfo.
            case 108:
                ProfileRequest profileRequest = (ProfileRequest) ParcelHelper.readParcelable(parcel, ProfileRequest.CREATOR);
                IBinder readStrongBinder8 = parcel.readStrongBinder();
                if (readStrongBinder8 != null) {
                    IInterface queryLocalInterface8 = readStrongBinder8.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface8 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface8;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder8);
                    }
                }
                AuthServiceImpl authServiceImpl8 = (AuthServiceImpl) this;
                authServiceImpl8.getUserInfo(profileRequest, authCallbacks);
                parcel2.writeNoException();
                return true;
            // Token exchange case that calls fetchToken directly on the RPC client, without
            // runWithToken.
            case 109:
                TokenRequest tokenRequest = (TokenRequest) ParcelHelper.readParcelable(parcel, TokenRequest.CREATOR);
                IBinder readStrongBinder9 = parcel.readStrongBinder();
                if (readStrongBinder9 != null) {
                    IInterface queryLocalInterface9 = readStrongBinder9.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface9 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface9;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder9);
                    }
                }
                AuthServiceImpl authServiceImpl9 = (AuthServiceImpl) this;
                // Only the request itself is null-checked here before the wrapper is built around
                // authCallbacks.
                if (tokenRequest != null) {
                    a_2.e(tokenRequest.refreshToken);
                    AuthCore authCore = authServiceImpl9.authCore;
                    String refreshToken = tokenRequest.refreshToken;
                    // tenantId gets no a_2 call and may be null. Only refreshToken is passed to
                    // a_2.e, twice.
                    String tenantId = tokenRequest.tenantId;
                    AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                    a_2.e(refreshToken);
                    // The two-argument AuthRequest carries refreshToken and tenantId.
                    // ResponseHandler variant 0 receives the outcome through the wrapper, with no
                    // authCore reference.
                    AuthRequest authRequest = new AuthRequest(refreshToken, tenantId);
                    ((RpcClient) authCore.rpcClient).fetchToken(authRequest, new ResponseHandler(authCallbackWrapper, 0));
                    parcel2.writeNoException();
                    return true;
                }
                throw new NullPointerException("null reference");
            // Delegating case: the password request goes unchanged to updateSession.
            case 111:
                PasswordRequest passwordRequest = (PasswordRequest) ParcelHelper.readParcelable(parcel, PasswordRequest.CREATOR);
                IBinder readStrongBinder10 = parcel.readStrongBinder();
                if (readStrongBinder10 != null) {
                    IInterface queryLocalInterface10 = readStrongBinder10.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface10 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface10;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder10);
                    }
                }
                AuthServiceImpl authServiceImpl10 = (AuthServiceImpl) this;
                authServiceImpl10.updateSession(passwordRequest, authCallbacks);
                parcel2.writeNoException();
                return true;
            // Delegating case: the delete request goes unchanged to deleteCredential.
            case 112:
                DeleteRequest deleteRequest = (DeleteRequest) ParcelHelper.readParcelable(parcel, DeleteRequest.CREATOR);
                IBinder readStrongBinder11 = parcel.readStrongBinder();
                if (readStrongBinder11 != null) {
                    IInterface queryLocalInterface11 = readStrongBinder11.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface11 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface11;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder11);
                    }
                }
                AuthServiceImpl authServiceImpl11 = (AuthServiceImpl) this;
                authServiceImpl11.deleteCredential(deleteRequest, authCallbacks);
                parcel2.writeNoException();
                return true;
            // Keyed by providerId alone, with no second string. The work is CallbackAction variant
            // 4, cast to RpcCallback for the call.
            case 113:
                ProviderRequest providerRequest = (ProviderRequest) ParcelHelper.readParcelable(parcel, ProviderRequest.CREATOR);
                IBinder readStrongBinder12 = parcel.readStrongBinder();
                if (readStrongBinder12 != null) {
                    IInterface queryLocalInterface12 = readStrongBinder12.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface12 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface12;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder12);
                    }
                }
                AuthServiceImpl authServiceImpl12 = (AuthServiceImpl) this;
                if (providerRequest != null) {
                    a_2.e(providerRequest.providerId);
                    if (authCallbacks != null) {
                        AuthCore authCore = authServiceImpl12.authCore;
                        String providerId = providerRequest.providerId;
                        AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        a_2.e(providerId);
                        // The same CallbackAction class is used with variants 0, 4, 6, 7, 8 and 10
                        // across this switch. Only the integer and the entry point (runWithToken,
                        // request or send) differ.
                        authCore.runWithToken(providerId, (RpcCallback) new CallbackAction(authCore, authCallbackWrapper, 4));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // The key passed to runWithToken is the request's email field, and oobCode is the
            // TokenOperation argument with variant 0. This is the reverse of what the field order
            // in the request might suggest.
            case 114:
                ActionCodeRequest actionCodeRequest = (ActionCodeRequest) ParcelHelper.readParcelable(parcel, ActionCodeRequest.CREATOR);
                IBinder readStrongBinder13 = parcel.readStrongBinder();
                if (readStrongBinder13 != null) {
                    IInterface queryLocalInterface13 = readStrongBinder13.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface13 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface13;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder13);
                    }
                }
                AuthServiceImpl authServiceImpl13 = (AuthServiceImpl) this;
                if (actionCodeRequest != null) {
                    a_2.e(actionCodeRequest.oobCode);
                    a_2.e(actionCodeRequest.email);
                    if (authCallbacks != null) {
                        AuthCore authCore = authServiceImpl13.authCore;
                        String oobCode = actionCodeRequest.oobCode;
                        String email = actionCodeRequest.email;
                        AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        a_2.e(oobCode);
                        a_2.e(email);
                        authCore.runWithToken(email, new TokenOperation(authCore, oobCode, authCallbackWrapper, 0));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Keyed by the request's token field, with CallbackAction variant 7 as the work.
            case 115:
                VerifyRequest verifyRequest = (VerifyRequest) ParcelHelper.readParcelable(parcel, VerifyRequest.CREATOR);
                IBinder readStrongBinder14 = parcel.readStrongBinder();
                if (readStrongBinder14 != null) {
                    IInterface queryLocalInterface14 = readStrongBinder14.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface14 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface14;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder14);
                    }
                }
                AuthServiceImpl authServiceImpl14 = (AuthServiceImpl) this;
                if (verifyRequest != null) {
                    a_2.e(verifyRequest.token);
                    if (authCallbacks != null) {
                        AuthCore authCore = authServiceImpl14.authCore;
                        String token = verifyRequest.token;
                        AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        a_2.e(token);
                        authCore.runWithToken(token, (RpcCallback) new CallbackAction(authCore, authCallbackWrapper, 7));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Sends a single-field AuthRequest directly through the RPC client.
            case 116:
                SignOutRequest signOutRequest = (SignOutRequest) ParcelHelper.readParcelable(parcel, SignOutRequest.CREATOR);
                IBinder readStrongBinder15 = parcel.readStrongBinder();
                if (readStrongBinder15 != null) {
                    IInterface queryLocalInterface15 = readStrongBinder15.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface15 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface15;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder15);
                    }
                }
                AuthServiceImpl authServiceImpl15 = (AuthServiceImpl) this;
                // The only validation here is the two null checks. idToken is never passed to a_2,
                // so a null or empty idToken goes into AuthRequest unchanged.
                if (signOutRequest != null) {
                    if (authCallbacks != null) {
                        AuthCore authCore = authServiceImpl15.authCore;
                        String idToken = signOutRequest.idToken;
                        AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        // The single-argument AuthRequest form, sent through request() with
                        // CallbackAction variant 10.
                        AuthRequest authRequest = new AuthRequest(idToken);
                        ((RpcClient) authCore.rpcClient).request(authRequest, new CallbackAction(authCore, authCallbackWrapper, 10));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Keyed by refreshToken, with CallbackAction variant 8 as the work.
            case 117:
                RefreshRequest refreshRequest = (RefreshRequest) ParcelHelper.readParcelable(parcel, RefreshRequest.CREATOR);
                IBinder readStrongBinder16 = parcel.readStrongBinder();
                if (readStrongBinder16 != null) {
                    IInterface queryLocalInterface16 = readStrongBinder16.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface16 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface16;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder16);
                    }
                }
                AuthServiceImpl authServiceImpl16 = (AuthServiceImpl) this;
                if (refreshRequest != null) {
                    a_2.e(refreshRequest.refreshToken);
                    if (authCallbacks != null) {
                        AuthCore authCore = authServiceImpl16.authCore;
                        String refreshToken = refreshRequest.refreshToken;
                        AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        a_2.e(refreshToken);
                        authCore.runWithToken(refreshToken, (RpcCallback) new CallbackAction(authCore, authCallbackWrapper, 8));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Sends a four-argument AuthRequest through signIn() on the RPC client.
            case 119:
                OobRequest oobRequest = (OobRequest) ParcelHelper.readParcelable(parcel, OobRequest.CREATOR);
                IBinder readStrongBinder17 = parcel.readStrongBinder();
                if (readStrongBinder17 != null) {
                    IInterface queryLocalInterface17 = readStrongBinder17.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface17 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface17;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder17);
                    }
                }
                AuthServiceImpl authServiceImpl17 = (AuthServiceImpl) this;
                if (oobRequest != null) {
                    a_2.e(oobRequest.idToken);
                    if (authCallbacks != null) {
                        AuthCore authCore = authServiceImpl17.authCore;
                        String idToken = oobRequest.idToken;
                        // recaptchaToken is not passed to a_2 and may be null.
                        String recaptchaToken = oobRequest.recaptchaToken;
                        AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        a_2.e(idToken);
                        // Same four-argument shape and trailing 1 as case 121, but with null in
                        // the second slot and recaptchaToken third. ResponseHandler variant 1
                        // delivers the result.
                        AuthRequest authRequest = new AuthRequest(idToken, null, recaptchaToken, 1);
                        ((RpcClient) authCore.rpcClient).signIn(authRequest, (RpcCallback) new ResponseHandler(authCallbackWrapper, 1));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Builds ConfirmRequestData field by field rather than through a constructor, then
            // calls resetPassword.
            case 120:
                ConfirmRequest confirmRequest = (ConfirmRequest) ParcelHelper.readParcelable(parcel, ConfirmRequest.CREATOR);
                IBinder readStrongBinder18 = parcel.readStrongBinder();
                if (readStrongBinder18 != null) {
                    IInterface queryLocalInterface18 = readStrongBinder18.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface18 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface18;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder18);
                    }
                }
                AuthServiceImpl authServiceImpl18 = (AuthServiceImpl) this;
                if (confirmRequest != null) {
                    a_2.e(confirmRequest.oobCode);
                    if (authCallbacks != null) {
                        AuthCore authCore = authServiceImpl18.authCore;
                        String oobCode = confirmRequest.oobCode;
                        // code is copied without any a_2 call and may be null. Only oobCode is
                        // passed to a_2.e, three times in all.
                        String code = confirmRequest.code;
                        AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        a_2.e(oobCode);
                        // The object is filled by direct field assignment after construction. Any
                        // field not assigned here keeps whatever the no-argument constructor set.
                        ConfirmRequestData confirmRequestData = new ConfirmRequestData();
                        a_2.e(oobCode);
                        confirmRequestData.oobCode = oobCode;
                        confirmRequestData.code = code;
                        ((RpcClient) authCore.rpcClient).resetPassword(confirmRequestData, (RpcCallback) new ResultForwarder(authCallbackWrapper, 5));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Same signIn() path as 119, with providerId and displayName filling the second and
            // third AuthRequest slots.
            case 121:
                UpdateRequest updateRequest = (UpdateRequest) ParcelHelper.readParcelable(parcel, UpdateRequest.CREATOR);
                IBinder readStrongBinder19 = parcel.readStrongBinder();
                if (readStrongBinder19 != null) {
                    IInterface queryLocalInterface19 = readStrongBinder19.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface19 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface19;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder19);
                    }
                }
                AuthServiceImpl authServiceImpl19 = (AuthServiceImpl) this;
                if (updateRequest != null) {
                    a_2.e(updateRequest.idToken);
                    a_2.e(updateRequest.providerId);
                    if (authCallbacks != null) {
                        AuthCore authCore = authServiceImpl19.authCore;
                        String idToken = updateRequest.idToken;
                        String providerId = updateRequest.providerId;
                        // displayName is not passed to a_2 and may be null. idToken and providerId
                        // each go through a_2.e twice.
                        String displayName = updateRequest.displayName;
                        AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        a_2.e(idToken);
                        a_2.e(providerId);
                        // The result goes to ResponseHandler variant 2, which distinguishes this
                        // path from 119 (variant 1) and 109 (variant 0).
                        AuthRequest authRequest = new AuthRequest(idToken, providerId, displayName, 1);
                        ((RpcClient) authCore.rpcClient).signIn(authRequest, (RpcCallback) new ResponseHandler(authCallbackWrapper, 2));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // First of three cases that use TokenStore to fold concurrent or repeated requests for
            // the same key into one RPC. The others are 130 and 133.
            case 122:
                SessionRequest sessionRequest = (SessionRequest) ParcelHelper.readParcelable(parcel, SessionRequest.CREATOR);
                IBinder readStrongBinder20 = parcel.readStrongBinder();
                if (readStrongBinder20 != null) {
                    IInterface queryLocalInterface20 = readStrongBinder20.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface20 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface20;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder20);
                    }
                }
                AuthServiceImpl authServiceImpl20 = (AuthServiceImpl) this;
                // Here callbacks are tested before the request, the reverse of every other case. A
                // null callbacks binder fails even when the request is also null.
                if (authCallbacks != null) {
                    if (sessionRequest != null) {
                        SessionState sessionState = sessionRequest.session;
                        // The session state itself goes to a_2.h before its sessionId is read.
                        // sessionId becomes the TokenStore key for the rest of this branch.
                        a_2.h(sessionState);
                        String str = sessionState.sessionId;
                        AuthCallbackWrapper authCallbackWrapper9 = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        // Worked example with key "s1". The first call finds no entry, stores one
                        // and issues loadSession. A second call for "s1" with persist false is
                        // answered through respond from the existing entry, with no new RPC. A
                        // third call with persist true removes the entry and falls through, so a
                        // fresh entry is stored and a new loadSession is issued.
                        if (authServiceImpl20.tokenStore.contains(str)) {
                            // persist true does not return early: after remove, control falls
                            // through to the same storing and RPC path as a first-time key.
                            if (sessionState.persist) {
                                authServiceImpl20.tokenStore.remove(str);
                            } else {
                                // Serves this caller from the entry already held under str and
                                // acknowledges immediately. No AuthCore call is made on this path.
                                authServiceImpl20.tokenStore.respond(authCallbackWrapper9, str);
                                parcel2.writeNoException();
                                return true;
                            }
                        }
                        // expiry and refresh are read once. They are used both to decide on a
                        // RefreshTask and as the values stored with the entry.
                        long j = sessionState.expiry;
                        boolean z = sessionState.refresh;
                        // needsRefresh decides from expiry and refresh whether the outgoing
                        // session state gets a RefreshTask. When it returns false, refreshTask is
                        // left untouched.
                        if (AuthServiceImpl.needsRefresh(j, z)) {
                            // The RefreshTask is built from the TokenStore's handler with value 2.
                            // It is attached to the session state object, which is sent in
                            // loadSession below.
                            sessionState.refreshTask = new RefreshTask(authServiceImpl20.tokenStore.getHandler(), 2);
                        }
                        // put runs before the RPC is issued. A request for the same key that
                        // arrives before loadSession completes therefore finds the entry through
                        // contains and takes the respond branch instead of starting a second RPC.
                        authServiceImpl20.tokenStore.put(str, authCallbackWrapper9, j, z);
                        AuthCore authCore = authServiceImpl20.authCore;
                        TokenStore tokenStore = authServiceImpl20.tokenStore;
                        // TokenCallback gets the same store, wrapper and key that were just
                        // registered. It is the object that ResultForwarder variant 2 wraps for
                        // loadSession.
                        TokenCallback tokenCallback = new TokenCallback(tokenStore, authCallbackWrapper9, str);
                        // This a_2.e on sessionId runs only on the path that issues a new RPC. The
                        // respond branch returns before reaching it.
                        a_2.e(sessionState.sessionId);
                        ((RpcClient) authCore.rpcClient).loadSession(sessionState, (RpcCallback) new ResultForwarder(tokenCallback, 2));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Delegating case: the multi-factor request goes unchanged to enrollMultiFactor.
            case 123:
                MultiFactorRequest multiFactorRequest = (MultiFactorRequest) ParcelHelper.readParcelable(parcel, MultiFactorRequest.CREATOR);
                IBinder readStrongBinder21 = parcel.readStrongBinder();
                if (readStrongBinder21 != null) {
                    IInterface queryLocalInterface21 = readStrongBinder21.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface21 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface21;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder21);
                    }
                }
                AuthServiceImpl authServiceImpl21 = (AuthServiceImpl) this;
                authServiceImpl21.enrollMultiFactor(multiFactorRequest, authCallbacks);
                parcel2.writeNoException();
                return true;
            // Delegating case: the enroll request goes unchanged to verifyBeforeUpdateEmail.
            case 124:
                EnrollRequest enrollRequest = (EnrollRequest) ParcelHelper.readParcelable(parcel, EnrollRequest.CREATOR);
                IBinder readStrongBinder22 = parcel.readStrongBinder();
                if (readStrongBinder22 != null) {
                    IInterface queryLocalInterface22 = readStrongBinder22.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface22 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface22;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder22);
                    }
                }
                AuthServiceImpl authServiceImpl22 = (AuthServiceImpl) this;
                authServiceImpl22.verifyBeforeUpdateEmail(enrollRequest, authCallbacks);
                parcel2.writeNoException();
                return true;
            // Builds a PageHeaderBinding and hands it to AuthCore.dispatch rather than to the RPC
            // client directly.
            case 126:
                ProfileUpdateRequest profileUpdateRequest = (ProfileUpdateRequest) ParcelHelper.readParcelable(parcel, ProfileUpdateRequest.CREATOR);
                IBinder readStrongBinder23 = parcel.readStrongBinder();
                if (readStrongBinder23 != null) {
                    IInterface queryLocalInterface23 = readStrongBinder23.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface23 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface23;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder23);
                    }
                }
                AuthServiceImpl authServiceImpl23 = (AuthServiceImpl) this;
                if (profileUpdateRequest != null) {
                    a_2.e(profileUpdateRequest.idToken);
                    if (authCallbacks != null) {
                        AuthCore authCore = authServiceImpl23.authCore;
                        String idToken = profileUpdateRequest.idToken;
                        ActionCodeSettings userInfo = profileUpdateRequest.userInfo;
                        AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        a_2.e(idToken);
                        // The constructor argument is the fixed value 4 here. Case 128 instead
                        // takes the constructor argument from the request's settings.
                        PageHeaderBinding pageHeaderBinding = new PageHeaderBinding(4);
                        a_2.e(idToken);
                        pageHeaderBinding.idToken = idToken;
                        // settings is assigned only when the request carries one. A null userInfo
                        // leaves whatever value PageHeaderBinding(4) set, instead of overwriting
                        // it with null.
                        if (userInfo != null) {
                            pageHeaderBinding.settings = userInfo;
                        }
                        // dispatch takes the binding and the wrapper directly, with no
                        // intermediate CallbackAction or ResultForwarder.
                        authCore.dispatch(pageHeaderBinding, authCallbackWrapper);
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Metadata lookup sent straight to the RPC client.
            case 127:
                FetchRequest fetchRequest = (FetchRequest) ParcelHelper.readParcelable(parcel, FetchRequest.CREATOR);
                IBinder readStrongBinder24 = parcel.readStrongBinder();
                if (readStrongBinder24 != null) {
                    IInterface queryLocalInterface24 = readStrongBinder24.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface24 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface24;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder24);
                    }
                }
                AuthServiceImpl authServiceImpl24 = (AuthServiceImpl) this;
                if (fetchRequest != null) {
                    if (authCallbacks != null) {
                        AuthCore authCore = authServiceImpl24.authCore;
                        // token is never passed to a_2, so null or empty values reach
                        // fetchMetadata unchanged.
                        String token = fetchRequest.token;
                        AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        ((RpcClient) authCore.rpcClient).fetchMetadata(token, new FetchCallback(authCallbackWrapper));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Builds a PageHeaderBinding whose type comes from the request's settings, then sends
            // it through sendOobCode.
            case 128:
                SecondFactorRequest secondFactorRequest = (SecondFactorRequest) ParcelHelper.readParcelable(parcel, SecondFactorRequest.CREATOR);
                IBinder readStrongBinder25 = parcel.readStrongBinder();
                if (readStrongBinder25 != null) {
                    IInterface queryLocalInterface25 = readStrongBinder25.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface25 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface25;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder25);
                    }
                }
                AuthServiceImpl authServiceImpl25 = (AuthServiceImpl) this;
                if (secondFactorRequest != null) {
                    a_2.e(secondFactorRequest.idToken);
                    if (authCallbacks != null) {
                        AuthCore authCore = authServiceImpl25.authCore;
                        String idToken = secondFactorRequest.idToken;
                        // userInfo has no null check of its own. Its requestType is read on the
                        // constructor line below, so a null userInfo raises NullPointerException
                        // there, before anything is sent.
                        ActionCodeSettings userInfo = secondFactorRequest.userInfo;
                        String displayName = secondFactorRequest.displayName;
                        AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        a_2.e(idToken);
                        PageHeaderBinding pageHeaderBinding = new PageHeaderBinding(userInfo.requestType);
                        a_2.e(idToken);
                        // The binding's email field receives the request's idToken value, while
                        // settings and displayName are copied through unchanged.
                        pageHeaderBinding.email = idToken;
                        pageHeaderBinding.settings = userInfo;
                        // displayName is not passed to a_2 and may be null.
                        pageHeaderBinding.displayName = displayName;
                        ((RpcClient) authCore.rpcClient).sendOobCode(pageHeaderBinding, new ResultForwarder(authCallbackWrapper, 0));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Delegating case: the recaptcha request goes unchanged to getRecaptchaParam.
            case 129:
                RecaptchaRequest recaptchaRequest = (RecaptchaRequest) ParcelHelper.readParcelable(parcel, RecaptchaRequest.CREATOR);
                IBinder readStrongBinder26 = parcel.readStrongBinder();
                if (readStrongBinder26 != null) {
                    IInterface queryLocalInterface26 = readStrongBinder26.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface26 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface26;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder26);
                    }
                }
                AuthServiceImpl authServiceImpl26 = (AuthServiceImpl) this;
                authServiceImpl26.getRecaptchaParam(recaptchaRequest, authCallbacks);
                parcel2.writeNoException();
                return true;
            // Same TokenStore folding as case 122, keyed by the receipt request's sessionId. Here
            // the RefreshTask is attached to SignUpRequestData rather than to the incoming state
            // object.
            case 130:
                ReceiptRequest receiptRequest = (ReceiptRequest) ParcelHelper.readParcelable(parcel, ReceiptRequest.CREATOR);
                IBinder readStrongBinder27 = parcel.readStrongBinder();
                if (readStrongBinder27 != null) {
                    IInterface queryLocalInterface27 = readStrongBinder27.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface27 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface27;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder27);
                    }
                }
                AuthServiceImpl authServiceImpl27 = (AuthServiceImpl) this;
                if (receiptRequest != null) {
                    if (authCallbacks != null) {
                        String str2 = receiptRequest.sessionId;
                        AuthCallbackWrapper authCallbackWrapper10 = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        // Same three-way outcome as case 122: no entry leads to store and send; an
                        // entry with persist false leads to respond and return; an entry with
                        // persist true leads to remove, store and send again.
                        if (authServiceImpl27.tokenStore.contains(str2)) {
                            if (receiptRequest.persist) {
                                authServiceImpl27.tokenStore.remove(str2);
                            } else {
                                authServiceImpl27.tokenStore.respond(authCallbackWrapper10, str2);
                                parcel2.writeNoException();
                                return true;
                            }
                        }
                        long j2 = receiptRequest.expiry;
                        boolean z2 = receiptRequest.refresh;
                        // sessionId goes to a_2.e only after the TokenStore lookup. A request
                        // answered from an existing entry never reaches this call.
                        a_2.e(receiptRequest.sessionId);
                        // email, sessionId, tenantId, provider and authorization are copied into
                        // SignUpRequestData in that order. Only sessionId has been passed to a_2.
                        SignUpRequestData signUpRequestData = new SignUpRequestData(receiptRequest.email, receiptRequest.sessionId, receiptRequest.tenantId, receiptRequest.provider, receiptRequest.authorization);
                        // The RefreshTask is attached before put and sendSignUp, so the outgoing
                        // data already carries it when the RPC is issued.
                        if (AuthServiceImpl.needsRefresh(j2, z2)) {
                            signUpRequestData.refreshTask = new RefreshTask(authServiceImpl27.tokenStore.getHandler(), 2);
                        }
                        // Registered before sendSignUp for the same reason as in 122: a repeat
                        // request for the same key during the RPC is served through respond.
                        authServiceImpl27.tokenStore.put(str2, authCallbackWrapper10, j2, z2);
                        AuthCore authCore = authServiceImpl27.authCore;
                        TokenStore tokenStore = authServiceImpl27.tokenStore;
                        // ResultForwarder variant 3 wraps this TokenCallback for sendSignUp. Case
                        // 122 uses variant 2 and case 133 uses variant 4.
                        TokenCallback tokenCallback = new TokenCallback(tokenStore, authCallbackWrapper10, str2);
                        ((RpcClient) authCore.rpcClient).sendSignUp(signUpRequestData, (RpcCallback) new ResultForwarder(tokenCallback, 3));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Keyed by idToken, with providerId as the TokenOperation argument and variant 1.
            // Unlike 106, the fields get no a_2 call until after the callbacks check.
            case 131:
                ClaimRequest claimRequest = (ClaimRequest) ParcelHelper.readParcelable(parcel, ClaimRequest.CREATOR);
                IBinder readStrongBinder28 = parcel.readStrongBinder();
                if (readStrongBinder28 != null) {
                    IInterface queryLocalInterface28 = readStrongBinder28.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface28 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface28;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder28);
                    }
                }
                AuthServiceImpl authServiceImpl28 = (AuthServiceImpl) this;
                if (claimRequest != null) {
                    if (authCallbacks != null) {
                        AuthCore authCore = authServiceImpl28.authCore;
                        String idToken = claimRequest.idToken;
                        String providerId = claimRequest.providerId;
                        AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        a_2.e(idToken);
                        a_2.e(providerId);
                        authCore.runWithToken(idToken, new TokenOperation(authCore, providerId, authCallbackWrapper, 1));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Builds CredentialRequestData from the request's nested credential and queues it on
            // AuthCore as an AuthTask.
            case 132:
                CustomTokenRequest customTokenRequest = (CustomTokenRequest) ParcelHelper.readParcelable(parcel, CustomTokenRequest.CREATOR);
                IBinder readStrongBinder29 = parcel.readStrongBinder();
                if (readStrongBinder29 != null) {
                    IInterface queryLocalInterface29 = readStrongBinder29.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface29 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface29;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder29);
                    }
                }
                AuthServiceImpl authServiceImpl29 = (AuthServiceImpl) this;
                if (customTokenRequest != null) {
                    if (authCallbacks != null) {
                        AuthCore authCore = authServiceImpl29.authCore;
                        // credentialData is dereferenced without its own null check, so a missing
                        // nested credential raises NullPointerException at the next line.
                        CredentialData credentialData = customTokenRequest.credentialData;
                        a_2.e(credentialData.token);
                        a_2.e(credentialData.providerId);
                        // The arguments are the request key, the credential providerId, the
                        // credential token and the request's own token, in that order. Two
                        // different token fields are involved here.
                        CredentialRequestData credentialRequestData = new CredentialRequestData(customTokenRequest.key, credentialData.providerId, credentialData.token, customTokenRequest.token);
                        AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        // Uses the same AuthTask construction as case 104, but with
                        // CredentialRequestData in place of UserInfo. runWithToken is keyed by the
                        // request key, which gets no a_2 call.
                        authCore.runWithToken(customTokenRequest.key, new AuthTask(authCore, credentialRequestData, authCallbackWrapper));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Third TokenStore folding case, keyed by the idToken inside the request's
            // SessionInfo.
            case 133:
                SignInRequest signInRequest = (SignInRequest) ParcelHelper.readParcelable(parcel, SignInRequest.CREATOR);
                IBinder readStrongBinder30 = parcel.readStrongBinder();
                if (readStrongBinder30 != null) {
                    IInterface queryLocalInterface30 = readStrongBinder30.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface30 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface30;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder30);
                    }
                }
                AuthServiceImpl authServiceImpl30 = (AuthServiceImpl) this;
                if (signInRequest != null) {
                    if (authCallbacks != null) {
                        // info is read before any field check, so a null info raises
                        // NullPointerException here, before the TokenStore is touched.
                        String str3 = signInRequest.info.idToken;
                        AuthCallbackWrapper authCallbackWrapper11 = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        if (authServiceImpl30.tokenStore.contains(str3)) {
                            if (signInRequest.persist) {
                                authServiceImpl30.tokenStore.remove(str3);
                            } else {
                                authServiceImpl30.tokenStore.respond(authCallbackWrapper11, str3);
                                parcel2.writeNoException();
                                return true;
                            }
                        }
                        long j3 = signInRequest.expiry;
                        boolean z3 = signInRequest.refresh;
                        SessionInfo sessionInfo = signInRequest.info;
                        // The a_2.e call on the nested idToken runs only after the TokenStore
                        // lookup, so it is skipped on the respond path.
                        a_2.e(sessionInfo.idToken);
                        // provider, the SessionInfo's sessionId and idToken, tenantId, displayName
                        // and authorization go in that order. The key used with TokenStore is the
                        // SessionInfo's idToken, not its sessionId.
                        SignInRequestData signInRequestData = new SignInRequestData(signInRequest.provider, sessionInfo.sessionId, sessionInfo.idToken, signInRequest.tenantId, signInRequest.displayName, signInRequest.authorization);
                        if (AuthServiceImpl.needsRefresh(j3, z3)) {
                            signInRequestData.refreshTask = new RefreshTask(authServiceImpl30.tokenStore.getHandler(), 2);
                        }
                        // put runs before sendSignIn, so a same-key request during the RPC is
                        // folded into this one.
                        authServiceImpl30.tokenStore.put(str3, authCallbackWrapper11, j3, z3);
                        AuthCore authCore = authServiceImpl30.authCore;
                        TokenStore tokenStore = authServiceImpl30.tokenStore;
                        // ResultForwarder variant 4 wraps this TokenCallback for sendSignIn.
                        TokenCallback tokenCallback = new TokenCallback(tokenStore, authCallbackWrapper11, str3);
                        ((RpcClient) authCore.rpcClient).sendSignIn(signInRequestData, (RpcCallback) new ResultForwarder(tokenCallback, 4));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Builds a HeaderBinding from the request key and the nested credential, then sends it
            // directly.
            case 134:
                CredentialLinkRequest credentialLinkRequest = (CredentialLinkRequest) ParcelHelper.readParcelable(parcel, CredentialLinkRequest.CREATOR);
                IBinder readStrongBinder31 = parcel.readStrongBinder();
                if (readStrongBinder31 != null) {
                    IInterface queryLocalInterface31 = readStrongBinder31.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface31 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface31;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder31);
                    }
                }
                AuthServiceImpl authServiceImpl31 = (AuthServiceImpl) this;
                if (credentialLinkRequest != null) {
                    if (authCallbacks != null) {
                        AuthCore authCore = authServiceImpl31.authCore;
                        // As in 132, the nested credential is dereferenced without a separate null
                        // check.
                        CredentialData credentialData = credentialLinkRequest.credentialData;
                        a_2.e(credentialData.token);
                        a_2.e(credentialData.providerId);
                        // HeaderBinding takes the request key, providerId and token. Unlike 132's
                        // CredentialRequestData, there is no fourth request-level token.
                        HeaderBinding headerBinding = new HeaderBinding(credentialLinkRequest.key, credentialData.providerId, credentialData.token);
                        // The next call passes null as its first argument to send, with
                        // CallbackAction variant 6 handling the result.
                        AuthCallbackWrapper authCallbackWrapper = new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor);
                        ((RpcClient) authCore.rpcClient).send(null, headerBinding, (RpcCallback) new CallbackAction(authCore, authCallbackWrapper, 6));
                        parcel2.writeNoException();
                        return true;
                    }
                    throw new NullPointerException("null reference");
                }
                throw new NullPointerException("null reference");
            // Builds a PageHeaderBinding from settings, email and oobCode and passes it to
            // AuthCore.dispatch.
            case 135:
                ApplyCodeRequest applyCodeRequest = (ApplyCodeRequest) ParcelHelper.readParcelable(parcel, ApplyCodeRequest.CREATOR);
                IBinder readStrongBinder32 = parcel.readStrongBinder();
                if (readStrongBinder32 != null) {
                    IInterface queryLocalInterface32 = readStrongBinder32.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface32 instanceof AuthCallbacks) {
                        authCallbacks = (AuthCallbacks) queryLocalInterface32;
                    } else {
                        authCallbacks = new AuthCallbacksProxy(readStrongBinder32);
                    }
                }
                AuthServiceImpl authServiceImpl32 = (AuthServiceImpl) this;
                if (applyCodeRequest != null) {
                    ActionCodeSettings actionCodeSettings = applyCodeRequest.settings;
                    String str4 = applyCodeRequest.oobCode;
                    String str5 = applyCodeRequest.email;
                    // Both strings go through a_2.e before settings is null-checked, so a request
                    // with a bad oobCode fails in a_2 even when settings is also missing.
                    a_2.e(str4);
                    a_2.e(str5);
                    if (actionCodeSettings == null) {
                        throw new NullPointerException("null reference");
                    }
                    // The three-argument constructor receives settings, email and oobCode in that
                    // order, which differs from the order the fields were read. The wrapper is
                    // created inline on this call.
                    authServiceImpl32.authCore.dispatch(new PageHeaderBinding(actionCodeSettings, str5, str4), new AuthCallbackWrapper(authCallbacks, AuthServiceImpl.executor));
                    parcel2.writeNoException();
                    return true;
                }
                throw new NullPointerException("null reference");
            // Any code not listed, such as 110, 118, 125 or anything outside 101 to 135, returns
            // false without reading from parcel or writing to parcel2.
            default:
                return false;
        }
    }
}
