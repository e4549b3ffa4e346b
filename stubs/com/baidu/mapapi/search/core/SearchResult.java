// Stand-in for the Baidu search SDK's result base. The search servers can't be reached: a result is RESULT_NOT_FOUND
// unless the stand-in found an answer (the geocoder's known places).
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, NETWORK_ERROR }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
