// Stand-in for the Baidu search SDK's result base. The search servers can't be reached, so the stand-in searches
// answer RESULT_NOT_FOUND through their listeners.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, NETWORK_ERROR }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
