// Injected into instrumented WebViews: records the page's load timing under the view's id.
var _webview_records = _webview_records || {};
function _oneapm_ivoke_java_commit_data(webviewId) {
    var t = window.performance && window.performance.timing;
    _webview_records[webviewId] = {
        url: document.location.href,
        loadTime: t ? t.loadEventEnd - t.navigationStart : 0
    };
    return _webview_records[webviewId];
}
