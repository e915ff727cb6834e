/*
 * Callback that hands a listener the Client tapped in a list.
 */
package com.dalrovex.brac.rw.feature.cluster_module.listeners;

import com.dalrovex.base.model.client.Client;

public interface ItemClickListener {
    void onClick(Client client);
}
