/*
 * Runs the link-credential API task. The constructor converts the credential into an assertion
 * request and buildCall wraps a LinkCredentialCall for this task. onSuccess builds the new user
 * from the response, hands the old and new user to the callback, and completes with a UserResult.
 */
package app.calvomex.crypto;

import apicalls.ApiCall;
import apicalls.ApiRequest;
import assetpacks.ViewBindings;
import authcore.Credential;
import authmodel.AuthResult;
import authmodel.AuthUser;
import authmodel.UserResult;

public final class LinkFederatedCredentialTask extends ApiTask<Object, AuthResult> {
    public final AssertionRequest request;

    public LinkFederatedCredentialTask(Credential credential) {
        super(2);
        if (credential == null) {
            throw new NullPointerException("credential cannot be null");
        }
        // A null credential is rejected before conversion; no second argument is supplied, so null
        // is passed.
        AssertionRequest assertion = ViewBindings.toAssertionRequest(credential, (String) null);
        this.request = assertion;
    }

    @Override
    public final String name() {
        return "linkFederatedCredential";
    }

    @Override
    public final ApiRequest buildCall() {
        ApiCall.Builder builder = new ApiCall.Builder<>();
        builder.call = new LinkCredentialCall(this);
        return builder.build();
    }

    @Override
    public final void onSuccess() {
        AuthUser newUser = Users.fromResponse(this.app, this.response);
        callback.update(this.user, newUser);
        complete(new UserResult(newUser));
    }
}
