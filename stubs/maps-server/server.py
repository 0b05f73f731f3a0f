#!/usr/bin/env python3
"""Stand-in for the app's maps web server, used by the tests and the start command.

Usage: python3 server.py PORT   (PORT 0 = any free port; prints "PORT <n>")
Serves /api/maps, /api/count, /api/aads and /images/NAME from data.json and
images/ beside this script. Counts are kept in memory only.
"""
import json
import os
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)
MAPS = DATA["maps"]
AADS = DATA["aads"]
LOCK = threading.Lock()
SORT_FIELDS = {"like": "likeCount", "view": "viewCount", "down": "downCount"}
COUNT_FIELDS = ("viewCount", "likeCount", "downCount")


class Handler(BaseHTTPRequestHandler):
    def log_message(self, *args):
        pass

    def send(self, code, body, ctype):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def send_json(self, obj):
        self.send(200, json.dumps(obj).encode("utf-8"), "application/json; charset=utf-8")

    def not_found(self):
        self.send(404, b"not found", "text/plain; charset=utf-8")

    def do_GET(self):
        url = urlparse(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path == "/api/maps":
            typ, cat = q.get("type", ""), q.get("cat", "")
            field = SORT_FIELDS.get(q.get("sort", ""), "created")
            with LOCK:
                found = [dict(m) for m in MAPS
                         if (typ == cat or m["typeId"] == typ)
                         and (cat == "Type_Root_Maps_bb" or m["catId"] == cat)]
            found.sort(key=lambda m: m[field], reverse=True)
            self.send_json(found)
        elif url.path == "/api/count":
            field = q.get("field")
            entry = next((m for m in MAPS if m["_id"] == q.get("id")), None)
            if entry is None or field not in COUNT_FIELDS:
                return self.not_found()
            with LOCK:
                entry[field] += 1
                value = entry[field]
            self.send(200, str(value).encode(), "text/plain; charset=utf-8")
        elif url.path == "/api/aads":
            self.send_json(AADS)
        elif url.path.startswith("/images/"):
            name = os.path.basename(url.path)
            path = os.path.join(HERE, "images", name)
            if not name or not os.path.isfile(path):
                return self.not_found()
            with open(path, "rb") as f:
                self.send(200, f.read(), "image/png")
        else:
            self.not_found()


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 0
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("PORT %d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
