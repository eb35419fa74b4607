/*
 * Serializable holder of user privileges that copies the UI customization flag from the protocol
 * message when it is constructed.
 */
package app.voice;

import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangUserPrivilegesPB;

import java.io.Serializable;

public final class UserPrivileges implements Serializable {
    public boolean uiCustomization;

    public UserPrivileges(SlangProtocolPB$SlangUserPrivilegesPB privileges) {
        this.uiCustomization = privileges.getUiCustomization();
    }
}
