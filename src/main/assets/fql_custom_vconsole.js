/* Plugin for the debug console: writes the page address, the user agent and the cookies into it. */
function loadPlugin() {
  var vc = window.vConsole;
  if (!vc || !vc.addPlugin) return;
  vc.addPlugin({
    init: function (console) {
      console.add('info', 'url: ' + location.href);
      console.add('info', 'ua: ' + navigator.userAgent);
      console.add('info', 'cookie: ' + document.cookie);
    }
  });
}
