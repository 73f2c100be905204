// Stand-in for the app's backend: its four API calls over HTTP and the chat socket (socket.io).
// Live data comes from LIVE_DATA (default live.json beside this file), read again when it changes.
const http = require('http');
const fs = require('fs');
const path = require('path');
const { Server } = require('socket.io');

const file = process.env.LIVE_DATA || path.join(__dirname, 'live.json');
let live = JSON.parse(fs.readFileSync(file, 'utf8'));

const api = {
  getLiveDatas: (body, req) => {
    const ads = live.ads && { ...live.ads, pic: new URL(live.ads.pic, `http://${req.headers.host}`).href };
    return [1, 'ok', { ...live, ads }];
  },
  adsShow: (body) => { console.log(`ad show ${body.aid}`); return [1, 'ok']; },
  adsClick: (body) => { console.log(`ad click ${body.aid}`); return [1, 'ok']; },
  sendChat: (body) => {
    const text = String(body.text || '').trim();
    if (!text) return [0, '请输入聊天内容'];
    io.to(live.vid).emit('chat', { nickname: body.nickname, text });
    return [1, 'ok'];
  },
};

const server = http.createServer((req, res) => {
  if (req.url === '/ad.png') return fs.createReadStream(path.join(__dirname, 'ad.png')).pipe(res);
  let body = '';
  req.on('data', (chunk) => { body += chunk; });
  req.on('end', () => {
    const call = api[req.url.split('/').pop()];
    if (!call) { res.writeHead(404); return res.end(); }
    const [code, msg, data] = call(body ? JSON.parse(body) : {}, req);
    res.writeHead(200, { 'Content-Type': 'application/json' });
    res.end(JSON.stringify({ code, msg, data }));
  });
});

const io = new Server(server);
io.on('connection', (socket) => socket.on('login', (vid) => {
  socket.rooms.forEach((room) => room !== socket.id && socket.leave(room));
  socket.join(vid);
}));

fs.watchFile(file, { interval: 200 }, () => {
  try { live = JSON.parse(fs.readFileSync(file, 'utf8')); } catch (e) { return; }
  console.log('live data changed');
  io.emit('refresh');
});

server.listen(process.env.PORT || 8080, '127.0.0.1', () => console.log(`backend on ${server.address().port}`));
