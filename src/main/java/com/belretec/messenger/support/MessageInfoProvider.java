/*
 * Contract supplying a message's default instance and its field list.
 */
package com.belretec.messenger.support;

import java.util.List;

public interface MessageInfoProvider {
    MessageInfo getDefaultInstance();
    
    List getFields();
}
