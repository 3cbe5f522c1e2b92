package app.network;

import i.h.e.q;

import m.i0.o;

/**
 * Has no type parameters; ApiFactory.create rejects generic service interfaces.
 */
public interface ApiService {

    @o("getDataForApp.json")
    m.d<q> fetchAppData(@m.i0.a q appData);
}
