#!/usr/bin/env python3
"""Stand-in for the app's own REST API server (not available here).

Serves the paths of the Retrofit interfaces in data/remote/api (mobileApiV2/..., mobile-api/...,
the push status callback) with the JSON shapes the app's entity classes and adapters read.
State lives in memory, seeded from seed.json next to this file; every list is read from that state
and every action changes it. Sign-in checks the seeded credentials and answers with this server's
own address as the customer base URL, so every later call comes back here. It also serves the
identity stand-in of identity.py (Atlassian account sign-in), directly and as an HTTPS proxy.

Usage: python3 stubs/server/api_server.py [--port N] [--tls-dir DIR]   (binds 127.0.0.1 only; prints "LISTENING <port>")
Python 3 standard library only.
"""
import argparse, base64, calendar, json, os, re, secrets, ssl, sys, tempfile, threading, time
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, unquote, urlsplit

import identity  # the sign-in service's stand-in (identity.py next to this file)

COOKIE = "OPSGENIE_SSO_COOKIE"
LOCK = threading.RLock()
S = {}          # state, loaded from seed.json
PORT = [0]
TLS = [None]    # server TLS context of the HTTPS proxy mode (identity.tls_context)
HOUR, DAY = 3600_000, 86400_000


class Err(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status, self.message = status, message


# ---------------------------------------------------------------- time helpers
def now():
    return int(time.time() * 1000)


def ts(v, base=None):
    """ISO-8601 UTC string or relative '-2h'/'+1d'/'-30m' to epoch millis."""
    if v is None or isinstance(v, (int, float)):
        return v
    m = re.fullmatch(r"([+-]\d+)([mhd])", v)
    if m:
        return (base or now()) + int(m.group(1)) * {"m": 60_000, "h": HOUR, "d": DAY}[m.group(2)]
    return int(datetime.fromisoformat(v.replace("Z", "+00:00")).timestamp() * 1000)


def dt(ms):
    return datetime.fromtimestamp(ms / 1000, timezone.utc)


def fmt(ms):
    return dt(ms).strftime("%Y-%m-%d %H:%M") if ms else None


def iso(ms):
    return dt(ms).strftime("%Y-%m-%dT%H:%M:%S.") + "%03dZ" % (ms % 1000)


def time_obj(ms):  # domain Time: month is 0-based like java.util.Calendar
    d = dt(ms)
    return {"year": d.year, "month": d.month - 1, "day": d.day, "hour": d.hour, "minute": d.minute}


def from_parts(y, mo, d, h, mi):  # month 0-based
    return calendar.timegm((int(y), int(mo) + 1, int(d), int(h), int(mi), 0)) * 1000


def from_time_obj(t):
    return from_parts(t["year"], t["month"], t["day"], t["hour"], t["minute"])


def date_time(ms):
    d = dt(ms)
    return {"hourMinute": d.strftime("%H:%M"), "monthDay": d.strftime("%b %d"), "year": str(d.year)}


# ---------------------------------------------------------------- state helpers
def new_id(prefix):
    S["seq"] += 1
    return "%s-%d" % (prefix, S["seq"])


def by_id(coll, i, what="Item"):
    for x in S[coll]:
        if x["id"] == i:
            return x
    raise Err(404, "%s not found" % what)


def user(uid):
    return next((u for u in S["users"] if u["id"] == uid), None)


def linked_user(account):
    """The user linked to an identity stand-in account (None for none)."""
    return account and next((u for u in S["users"] if u["atlassianAccountId"] == account["accountId"]), None)


def find_user(key):
    k = (key or "").strip().lower()
    return next((u for u in S["users"] if k in (u["id"].lower(), u["username"].lower(), u["fullName"].lower())), None)


def team(tid):
    return next((t for t in S["teams"] if t["id"] == tid), None)


def name_of(kind, i):
    coll = {"user": "users", "team": "teams", "escalation": "escalations", "schedule": "schedules"}.get(kind)
    x = next((x for x in S.get(coll, []) if x["id"] == i), None) if coll else None
    return (x.get("fullName") or x.get("name")) if x else i


def user_teams(uid):
    return [t for t in S["teams"] if uid in t["members"]]


def full(uid):
    u = user(uid)
    return u["fullName"] if u else ""


def can(u, right):
    return right not in u.get("deniedRights", [])


def base():
    return "http://127.0.0.1:%d/" % PORT[0]


def issue(kind, ref, ttl=30 * 60_000):
    tok = secrets.token_hex(16)
    S["tokens"][tok] = {"kind": kind, "ref": ref, "exp": now() + ttl}
    return tok


def check_token(tok, kind, ref):
    t = S["tokens"].get(tok or "")
    if not t or t["kind"] != kind or t["ref"] != ref or t["exp"] < now():
        raise Err(401, "Token is expired or invalid")


def file_url(kind, *parts):
    return base() + "files/%s/%s?t=%s" % (kind, "/".join(quote(p) for p in parts), issue("file", "/".join(parts)))


# ---------------------------------------------------------------- load
def load(path):
    with open(path) as f:
        seed = json.load(f)
    seed.pop("_note", None)
    identity.load(seed.pop("identity"))
    t0 = now()
    for a in seed["alerts"]:
        a["createdAt"] = ts(a["createdAt"], t0)
        a.setdefault("snoozedUntil", None)
        a["logs"] = [{"log": "Alert created via %s" % a.get("integrationName", "API"), "userId": None, "type": "system", "at": a["createdAt"]}]
        for n in a["notes"]:
            n["createdAt"] = ts(n["createdAt"], t0)
        for x in a["attachments"]:
            x["createdAt"] = ts(x["createdAt"], t0)
        a["recipients"] = {}
    for i in seed["incidents"]:
        for k in ("createdAt", "impactStart", "impactEnd", "impactDetect"):
            i[k] = ts(i.get(k), t0)
        for s in i["statusUpdates"]:
            s["createdAt"] = ts(s["createdAt"], t0)
        i["timeline"] = []
    for s in seed["schedules"]:
        for r in s["rotations"]:
            r["start"] = ts(r["start"], t0)
    for f in seed["forwardings"]:
        f["start"], f["end"] = ts(f["start"], t0), ts(f["end"], t0)
    for s in seed["services"]:
        s["createdAt"] = ts(s["createdAt"], t0)
    for a in seed["announcements"]:
        a["date"] = ts(a["date"], t0)
    for p in seed["postmortems"]:
        for k in ("start", "end", "respond", "created"):
            p[k] = ts(p[k], t0)
    for r in seed["relations"]:
        r["createdAt"] = ts(r["createdAt"], t0)
    S.clear()
    S.update(seed)
    S.update(seq=100, sessions={}, codes={}, loginTokens={}, tokens={}, mutes={}, uiPrefs={}, devices={},
             conferences=[], pushStatuses={}, overrides=seed.get("overrides", []))
    for a in S["alerts"]:
        notify(a)
    for i in S["incidents"]:
        tl(i, "IncidentOpened", None, "Incident opened", at=i["createdAt"])
        if i["status"] == "resolved":
            tl(i, "IncidentResolved", None, "Incident resolved", at=i.get("impactEnd") or i["createdAt"])


# ---------------------------------------------------------------- alerts
ALERT_ACTIONS = {"Ack": 1, "Unack": 2, "Ownership": 3, "Assign": 4, "Escalate": 7, "Snooze": 8, "Close": 9,
                 "Delete": 10, "AddTag": 11, "AddNote": 14, "AddResponder": 15, "UpdateMessage": 998, "UpdatePriority": 999}


def responder_users(responders):
    ids = []
    for r in responders:
        if r["type"] == "user":
            ids.append(r["id"])
        elif r["type"] == "team":
            ids += team(r["id"])["members"] if team(r["id"]) else []
        elif r["type"] == "escalation":
            e = next((e for e in S["escalations"] if e["id"] == r["id"]), None)
            ids += team(e["teamId"])["members"] if e and team(e["teamId"]) else []
    return list(dict.fromkeys(ids))


def notify(a):
    for uid in responder_users(a["responders"]):
        a["recipients"].setdefault(uid, {"state": "sent", "method": "email", "at": a["createdAt"]})


def visible(a, u, see_all):
    return (see_all and can(u, "seeAllAlerts")) or u["id"] in responder_users(a["responders"]) or a.get("owner") == u["id"]


def label(a):
    if a["status"] == "closed":
        return "closed"
    if a.get("snoozedUntil") and a["snoozedUntil"] > now():
        return "snoozed"
    return "acked" if a["acknowledged"] else "open"


def enc(key_id, text):
    key = S["encryptionKeys"][key_id].encode()
    raw = text.encode()
    return base64.b64encode(bytes(b ^ key[i % len(key)] for i, b in enumerate(raw))).decode()


def dec(key_id, text):
    key = S["encryptionKeys"][key_id].encode()
    raw = base64.b64decode(text)
    return bytes(b ^ key[i % len(key)] for i, b in enumerate(raw)).decode()


def alert_out(a, u):
    st = label(a)
    acts = ["AddNote", "AddTag", "Delete"]
    if st != "closed":
        acts += ["Unack" if a["acknowledged"] else "Ack", "Close", "Ownership", "Assign", "Snooze", "Escalate",
                 "AddResponder", "UpdateMessage", "UpdatePriority"]
    e = a.get("encryptionId")
    o = {"id": a["id"], "tinyId": a["tinyId"], "alias": a["alias"], "message": a["message"], "description": a["description"],
         "entity": a["entity"], "source": a["source"], "priority": a["priority"], "status": st, "statusLabel": st,
         "acknowledged": a["acknowledged"], "snoozed": st == "snoozed", "deleted": False, "count": a["count"],
         "owner": full(a["owner"]) if a["owner"] else "", "tags": a["tags"], "details": a["details"],
         "actions": a["actions"], "integrationName": a.get("integrationName"), "createdAt": fmt(a["createdAt"]),
         "insertedAt": str(a["createdAt"]), "seen": u["id"] in a["seenBy"], "ownerTeamId": next((r["id"] for r in a["responders"] if r["type"] == "team"), None),
         "escalationIds": [r["id"] for r in a["responders"] if r["type"] == "escalation"],
         "responders": [{"id": r["id"], "type": r["type"], "name": name_of(r["type"], r["id"])} for r in a["responders"]],
         "availableActions": sorted(ALERT_ACTIONS[x] for x in acts), "shareUrl": base() + "alert/detail/" + a["id"],
         "encrypted": bool(e)}
    if a.get("conferenceCallSetupIds"):  # the alert's conference bridges, kept among its internal details
        o["internalDetails"] = {"og-internal-conferenceCallSetupIds": ",".join(a["conferenceCallSetupIds"])}
    if st == "snoozed":
        o["snoozedUntil"] = fmt(a["snoozedUntil"])
    if e:
        o.update(encryptionId=e, **{k: enc(e, a[k]) for k in ("entity", "source", "description")})
        o["details"] = {"encryptedExtraProperties": enc(e, json.dumps(a["details"]))}
    return {k: v for k, v in o.items() if v is not None}  # the app's adapters read a key that is present as a value


def note_out(a, n):
    e = a.get("encryptionId")
    return {"id": n["id"], "note": enc(e, n["note"]) if e else n["note"], "createdAt": fmt(n["createdAt"]), "ownerName": full(n["userId"]),
            "createdAtTimestamp": float(n["createdAt"]), "encrypted": bool(e), **({"encryptionId": e} if e else {})}


def log(a, u, text, kind="alertAction"):
    a["logs"].append({"log": text, "userId": u["id"] if u else None, "type": kind, "at": now()})


def alert_of(key, field="id"):
    a = next((a for a in S["alerts"] if str(a.get(field)) == str(key)), None)
    if not a:
        raise Err(404, "Alert does not exist")
    return a


def bulk(r, fn):
    """Runs fn(alert) on the comma-joined alertId; single answers with the result, bulk with {alerts, errors}."""
    out, errors = [], []
    for i in r.p["alertId"].split(","):
        try:
            a = alert_of(i)
            out.append(fn(a))
        except Err as e:
            errors.append("%s: %s" % (i, e.message))
    if r.p.get("isBulk") == "true":
        return {"alerts": out, "errors": errors}
    if errors:
        raise Err(400, errors[0])
    return out[0]


def set_ack(a, u, value):
    if a["status"] == "closed":
        raise Err(400, "Alert is already closed")
    a["acknowledged"] = value
    if value:
        a["owner"] = a["owner"] or u["id"]
        a["recipients"].setdefault(u["id"], {"method": "mobile", "at": now()}).update(state="action", at=now())
    log(a, u, "%s %s the alert" % (u["fullName"], "acknowledged" if value else "unacknowledged"))
    return alert_out(a, u)


def close(a, u):
    a["status"] = "closed"
    log(a, u, "%s closed the alert" % u["fullName"])
    return alert_out(a, u)


def query_match(x, q, u):
    for k, v in q.items():
        if k == "tag":
            if v not in x["tags"]:
                return False
        elif k == "status":
            st = label(x) if "acknowledged" in x else x["status"]
            if v != st and not (v == "open" and st in ("acked", "snoozed")):
                return False
        elif str(x.get(k)) != str(v):
            return False
    return True


def alert_list(r, pred):
    u = r.user
    see_all = r.p.get("seeAllAlerts") == "true"
    before = int(r.p["insertedAt"]) if r.p.get("insertedAt", "").isdigit() else None
    xs = [a for a in S["alerts"] if visible(a, u, see_all) and pred(a) and (before is None or a["createdAt"] < before)]
    xs.sort(key=lambda a: -a["createdAt"])
    total = len(xs)
    return {"alerts": [alert_out(a, u) for a in xs[:int(r.p.get("limit") or 100)]], "totalCount": total}


ALERT_FILTERS = {
    "All": lambda a, u: True, "Open": lambda a, u: a["status"] != "closed",
    "Critical": lambda a, u: a["status"] != "closed" and a["priority"] == "P1",
    "UnAcked": lambda a, u: a["status"] != "closed" and not a["acknowledged"], "Closed": lambda a, u: a["status"] == "closed",
    "NotSeen": lambda a, u: u["id"] not in a["seenBy"], "Seen": lambda a, u: u["id"] in a["seenBy"],
}


def saved(kind, sid):
    s = next((s for s in S["savedSearches"][kind] if s["id"] == sid), None)
    if not s:
        raise Err(404, "Saved search not found")
    return s


def h_alert_list(r):
    f = ALERT_FILTERS.get(r.p.get("filter"), ALERT_FILTERS["All"])
    return alert_list(r, lambda a: f(a, r.user))


def h_alert_search(r):
    q = saved("alert", r.p["savedSearchId"])["query"]
    return alert_list(r, lambda a: query_match(a, q, r.user))


def h_alert_detail(r):
    field, key = next(((f, r.p[k]) for k, f in (("alertId", "id"), ("alias", "alias"), ("tinyId", "tinyId")) if k in r.p), ("id", None))
    a = alert_of(key, field)
    if r.user["id"] not in a["seenBy"]:
        a["seenBy"].append(r.user["id"])
        rec = a["recipients"].get(r.user["id"])
        if rec and rec["state"] == "sent":
            rec.update(state="seen", at=now())
    return alert_out(a, r.user)


def h_alert_notes(r):
    a = alert_of(r.p["alertId"])
    return {"notes": [note_out(a, n) for n in sorted(a["notes"], key=lambda n: -n["createdAt"])]}


def h_alert_logs(r):
    a = alert_of(r.p["alertId"])
    return {"logs": [{"log": l["log"], "createdAt": fmt(l["at"]), "ownerName": full(l["userId"]) if l["userId"] else "System",
                      "dateTime": date_time(l["at"]), "logType": l["type"]} for l in reversed(a["logs"])]}


def h_alert_attachments(r):
    a = alert_of(r.p["alertId"])
    return {"attachments": [{"type": x["type"], "name": x["name"], "insertedAtFormatted": fmt(x["createdAt"]),
                             "url": "%s/%s" % (quote(a["id"]), quote(x["id"]))} for x in a["attachments"]]}


def h_alert_attachment(r):
    """The file behind an attachment's url (the app opens <base>mobileApi/alert/attachment/<url>), served as a download."""
    x = next((x for x in alert_of(r.g[0])["attachments"] if x["id"] == r.g[1]), None)
    if not x:
        raise Err(404, "Attachment not found")
    return Raw(x["content"].encode(), "text/plain", x["name"])


def h_alert_recipients(r):
    a = alert_of(r.p["alertId"])
    return {"recipients": {"users": [{"userId": uid, "userFullName": full(uid), "state": x["state"], "method": x["method"],
                                      "time": fmt(x["at"]), "dateTime": date_time(x["at"])} for uid, x in a["recipients"].items()]}}


def h_ack(r):
    return bulk(r, lambda a: set_ack(a, r.user, True))


def h_unack(r):
    return bulk(r, lambda a: set_ack(a, r.user, False))


def h_close(r):
    return bulk(r, lambda a: close(a, r.user))


def h_delete_alert(r):
    def rm(a):
        out = alert_out(a, r.user)
        S["alerts"].remove(a)
        return dict(out, deleted=True)
    if not can(r.user, "alertDelete"):
        raise Err(403, "You do not have the right to delete alerts")
    return bulk(r, rm)


def h_take_ownership(r):
    def own(a):
        a["owner"] = r.user["id"]
        log(a, r.user, "%s took ownership" % r.user["fullName"])
        return alert_out(a, r.user)
    return bulk(r, own)


def h_assign(r):
    to = find_user(r.p["ownerFullName"])
    if not to:
        raise Err(400, "User not found: %s" % r.p["ownerFullName"])

    def assign(a):
        a["owner"] = to["id"]
        log(a, r.user, "%s assigned the alert to %s" % (r.user["fullName"], to["fullName"]))
        return alert_out(a, r.user)
    return bulk(r, assign)


def h_snooze(r):
    until = from_parts(r.p["year"], r.p["month"], r.p["day"], r.p["hour"], r.p["minute"])
    if until <= now():
        raise Err(400, "Snooze end must be in the future")

    def snooze(a):
        a["snoozedUntil"] = until
        log(a, r.user, "%s snoozed the alert until %s" % (r.user["fullName"], fmt(until)))
        return alert_out(a, r.user)
    return bulk(r, snooze)


def h_escalate(r):
    e = next((e for e in S["escalations"] if e["id"] == r.p["escalationId"]), None)
    if not e:
        raise Err(404, "Escalation not found")
    for i in r.p["alertId"].split(","):
        a = alert_of(i)
        if not any(x["id"] == e["id"] for x in a["responders"]):
            a["responders"].append({"id": e["id"], "type": "escalation"})
        notify(a)
        log(a, r.user, "%s escalated the alert to the next step of %s" % (r.user["fullName"], e["name"]))
    return {"result": "Request will be processed"}


def h_tags(add):
    def h(r):
        a = alert_of(r.p["alertId"])
        tags = [t.strip() for t in r.p["tags"].split(",") if t.strip()]
        a["tags"] = list(dict.fromkeys(a["tags"] + tags)) if add else [t for t in a["tags"] if t not in tags]
        log(a, r.user, "%s %s tags %s" % (r.user["fullName"], "added" if add else "removed", ", ".join(tags)))
        return alert_out(a, r.user)
    return h


def h_add_note(r):
    def add(a):
        n = {"id": new_id("n"), "note": r.p["note"], "userId": r.user["id"], "createdAt": now()}
        a["notes"].append(n)
        log(a, r.user, "%s added a note" % r.user["fullName"], "comment")
        return note_out(a, n)
    return bulk(r, add)


def h_exec_action(r):
    for i in r.p["alertId"].split(","):
        a = alert_of(i)
        if r.p["alertAction"] not in a["actions"]:
            raise Err(400, "Action %s is not defined for alert %s" % (r.p["alertAction"], a["tinyId"]))
        log(a, r.user, "%s executed custom action %s" % (r.user["fullName"], r.p["alertAction"]))
    return ""


def h_update_message(r):
    def upd(a):
        a["message"] = r.p["message"]
        log(a, r.user, "%s updated the message" % r.user["fullName"])
        return alert_out(a, r.user)
    return bulk(r, upd)


def h_update_priority(r):
    a = alert_of(r.p["alertId"])
    a["priority"] = r.p["priority"]
    log(a, r.user, "%s changed the priority to %s" % (r.user["fullName"], a["priority"]))
    return alert_out(a, r.user)


def h_integrations(r):
    xs = [{"id": i["id"], "name": i["name"]} for i in S["integrations"]]
    d = next((i for i in S["integrations"] if i.get("default")), S["integrations"][0])
    return {"apiIntegrations": xs, "defaultApiIntegration": {"id": d["id"], "name": d["name"]}}


def h_responder_alerts(r):
    ids = r.j.get("alertIds") or []
    xs = [a for a in S["alerts"] if a["id"] in ids]
    return {"alerts": [alert_out(a, r.user) for a in xs], "totalCount": len(xs)}


def create_alert(u, message, priority="P3", responders=(), **kw):
    t = now()
    a = {"id": new_id("a"), "tinyId": str(max(int(x["tinyId"]) for x in S["alerts"] + [{"tinyId": "0"}]) + 1), "alias": kw.get("alias") or "",
         "message": message, "description": kw.get("description", ""), "priority": priority, "status": "open", "acknowledged": False,
         "owner": "", "entity": kw.get("entity", ""), "source": kw.get("source", "Mobile app"), "integrationName": kw.get("integrationName", "Default API"),
         "tags": kw.get("tags", []), "details": kw.get("details", {}), "actions": kw.get("actions", []),
         "responders": [{"id": x["id"], "type": x.get("type") or "user"} for x in responders], "createdAt": t, "seenBy": [], "count": 1,
         "notes": [], "attachments": [], "logs": [], "recipients": {}, "snoozedUntil": None}
    log(a, u, "Alert created by %s" % u["fullName"], "system")
    S["alerts"].append(a)
    notify(a)
    return a


def h_create_alert(r):
    j = r.j
    if not (j.get("message") or "").strip():
        raise Err(400, "Message can not be empty")
    dup = next((a for a in S["alerts"] if j.get("alias") and a["alias"] == j["alias"] and a["status"] != "closed"), None)
    if dup:
        dup["count"] += 1
        log(dup, r.user, "Alert deduplicated (count %d)" % dup["count"], "system")
        return {"alertDetailsDTO": alert_out(dup, r.user)}
    integ = next((i["name"] for i in S["integrations"] if i["id"] == j.get("apiIntegrationId")), "Default API")
    a = create_alert(r.user, j["message"], j.get("priority") or "P3", j.get("responders") or [], alias=j.get("alias"),
                     description=j.get("description", ""), entity=j.get("entity", ""), tags=j.get("tags", []), actions=j.get("actions", []),
                     details={k: v for k, v in (j.get("details") or {}).items() if v is not None}, integrationName=integ)
    return {"alertDetailsDTO": alert_out(a, r.user)}


def all_targets(u, action):
    return [a for a in S["alerts"] if visible(a, u, True) and a["status"] != "closed" and (action == "closeAll" or not a["acknowledged"])]


def h_check_all(r):
    act = r.p["alertAction"]
    if act not in ("acknowledgeAll", "closeAll"):
        raise Err(400, "Unknown action %s" % act)
    n = len(all_targets(r.user, act))
    return "%d alert(s) will be %s. Do you want to continue?" % (n, "acknowledged" if act == "acknowledgeAll" else "closed")


def h_start_all(r):
    act = r.p["alertAction"]
    xs = all_targets(r.user, act)
    for a in xs:
        set_ack(a, r.user, True) if act == "acknowledgeAll" else close(a, r.user)
    return "%d alert(s) processed." % len(xs)


def h_alert_add_responder(r):
    j = r.j
    kind = j.get("type") or "user"
    if name_of(kind, j["id"]) == j["id"] and kind in ("user", "team", "escalation", "schedule"):
        raise Err(400, "Responder not found")
    out, errors = [], []
    for i in j["alertIds"]:
        a = alert_of(i)
        if not any(x["id"] == j["id"] for x in a["responders"]):
            a["responders"].append({"id": j["id"], "type": kind})
            notify(a)
            log(a, r.user, "%s added responder %s" % (r.user["fullName"], name_of(kind, j["id"])))
        out.append(alert_out(a, r.user))
    return {"alerts": out, "errors": errors}


# ---------------------------------------------------------------- saved searches
def saved_list(kind):
    xs = S["savedSearches"][kind]
    vis = sorted([s for s in xs if s["order"] > 0], key=lambda s: s["order"])
    out = lambda s, v: {"id": s["id"], "name": s["name"], "order": s["order"], "isVisibleOnDashboard": v}
    return {"visibleSavedSearchList": [out(s, True) for s in vis], "savedSearchList": [out(s, False) for s in xs if s["order"] <= 0]}


def saved_prefs(kind):
    def h(r):
        prefs = {p["savedSearchId"]: p["order"] for p in r.j.get("savedSearchUIPreferences", [])}
        for s in S["savedSearches"][kind]:
            s["order"] = int(prefs.get(s["id"], 0))
        return ""
    return h


# ---------------------------------------------------------------- users / settings
RIGHTS = ["addForwarding", "editForwardings", "addScheduleOverride", "alertCreate", "alertAttach", "alertAddNote", "alertAck", "alertUnack",
          "alertSnooze", "alertEscalateNext", "alertClose", "alertDelete", "alertTakeOwnership", "alertAssign", "alertAddTeam", "alertEditTags",
          "alertEditDetails", "alertCustomAction", "alertUpdatePriority", "alertUpdateDescription", "alertUpdateMessage", "alertAddResponder",
          "alertAckAll", "alertCloseAll", "dashboardSeeSchedules", "editNotificationPreferences", "editQuietHours", "editContacts", "editProfile",
          "incidentCreate", "incidentAddResponder", "incidentAddStakeholder", "incidentResolve", "incidentReopen", "incidentAssociateAlerts",
          "incidentRemoveResponder", "incidentUpdatePriority", "incidentEditTags", "incidentEditMessage", "incidentClose", "incidentDelete",
          "incidentEditDetails", "incidentEditImpactTimes", "incidentExecuteCustomAction", "incidentAssignResponseRoles",
          "incidentEditImpactedServices", "seeAlerts", "seeAllAlerts", "seeAllIncidents", "seeServiceStatus", "sendServiceStatusUpdate",
          "alertPerformAction", "performIncidentAction", "planHasIncidentRight", "whoIsOnCallShowAll", "accessPublishedPostmortems",
          "accessUnpublishedPostmortems"]
PLAN = ["hasServiceIncidentRight", "hasConferenceBridgeRight", "hasServiceSubscriptionRight", "hasEmailNotificationTemplateRight",
        "hasIncidentTemplateRight", "hasIncidentRollupRight", "hasStatuspageRight", "hasExternalServiceRight"]
MENU = ["DASHBOARD", "ALERTS", "INCIDENTS", "WHO_IS_ON_CALL", "DIRECTORY", "MY_PROFILE", "SERVICES", "ANNOUNCEMENTS", "SCHEDULES", "SETTINGS"]


def user_info(u):
    c = S["customer"]
    return {"userId": u["id"], "customerName": c["name"], "email": u["username"], "emailAddresses": [u["username"]], "fullName": u["fullName"],
            "locale": "en_US", "localeId": "en_US", "passwordSet": True, "phoneNumbers": [u["phone"]] if u["phone"] else [], "role": u["role"],
            "skypeUsername": u["skype"], "ssoEnabled": False, "timezone": "UTC", "timezoneId": "UTC", "timezoneOffset": 0,
            "teams": [{"id": t["id"], "name": t["name"]} for t in user_teams(u["id"])], "admin": u["role"] in ("Owner", "Admin"),
            "owner": u["role"] == "Owner", "extendedRole": u["role"], "atlassianAccountId": u["atlassianAccountId"]}


def ui_pref(u):
    return S["uiPrefs"].setdefault(u["id"], {"startPage": "alerts", "alertListViewType": "cozy", "incidentListViewType": "cozy", "showEmailAddress": True,
                                             "showMobilePhoneNumber": True, "showAlertSection": True, "showIncidentSection": True, "showOverride": True,
                                             "showSavedSearch": True, "showCustomerSwitch": True, "showAllAlerts": False})


def h_user_information(r):
    u, c = r.user, S["customer"]
    return {"userInfo": user_info(u),
            "customerInfo": {"name": c["name"], "atlassianCloudId": c["cloudId"], "atlassianCloudName": c["cloudName"], "jsmStatus": "jsm-not-present",
                             "realm": S["realm"], "customerBaseUrl": base(), "activationId": c["id"], "consolidationState": c.get("consolidationState", "not_consolidated")},
            "mobileMenuList": [{"id": m, "displayName": m.replace("_", " ").title()} for m in MENU],
            "userRightList": [{"name": x, "granted": can(u, x)} for x in RIGHTS], "planRights": [{"name": x, "granted": True} for x in PLAN],
            "userMobileUIPreference": ui_pref(u), "mobileMenuFunctionalityList": [{"name": "seeSchedules", "granted": True}], "activeProducts": c.get("activeProducts", [])}


def h_update_settings(r):
    p = ui_pref(r.user)
    p.update({k: v for k, v in r.j.items() if k in p})
    return p


def h_accounts(r):
    c = S["customer"]
    return {"accounts": [{"customerId": c["id"], "customerSid": c["id"], "customerName": c["name"], "customerBaseUrl": base(), "fullName": r.user["fullName"]}]
            # the user's accounts of customers that another server holds (seed: otherAccounts, with their base URLs)
            + [dict(a, customerSid=a["customerId"], fullName=r.user["fullName"]) for a in r.user.get("otherAccounts", [])]}


def h_user_info(r):
    u = user(r.p["userId"]) or find_user(r.p["userId"])
    if not u:
        raise Err(404, "User not found")
    return user_info(u)


def h_list_users(r):
    kw = (r.p.get("keyword") or "").lower()
    xs = [u for u in sorted(S["users"], key=lambda u: u["fullName"]) if kw in u["fullName"].lower() or kw in u["username"].lower()]
    off, lim = int(r.p.get("offset") or 0), int(r.p.get("limit") or 20)
    return {"users": [{"id": u["id"], "fullName": u["fullName"], "username": u["username"]} for u in xs[off:off + lim]], "userCount": len(xs)}


def mute_out(u):
    until = S["mutes"].get(u["id"], 0)
    on = until > now()
    return {"isMuted": on, "muteUntil": until if on else 0, "formattedMuteUntil": fmt(until) if on else ""}


def h_mute(r):
    mins = int(r.p["minutes"])
    if mins <= 0:
        raise Err(400, "Mute duration must be positive")
    S["mutes"][r.user["id"]] = now() + mins * 60_000
    return mute_out(r.user)


def h_unmute(r):
    S["mutes"].pop(r.user["id"], None)
    return {"success": True}


# ---------------------------------------------------------------- contact methods and notification rules
def rule_out(rule):
    return {"id": rule["id"], "name": rule["name"], "enabled": rule["enabled"],
            "rules": [{"id": s["id"], "enabled": s["enabled"], "method": s["method"], "to": s["to"], "ruleSendAfter": s["sendAfter"],
                       "ruleTime": {"timeUnit": "minutes", "timeAmount": str(s["sendAfter"])}, "mobileSound": s.get("sound"),
                       "soundCanBeUpdated": s["method"] == "mobile", "sameDevice": s.get("device") is not None, "source": "user"}
                      for s in rule["steps"]]}


def my(coll, u):
    return [x for x in S[coll] if x["userId"] == u["id"]]


def h_destinations(r):
    u = user(r.p.get("contactId")) or r.user
    groups = {}
    for c in my("contactMethods", u):
        groups.setdefault(c["method"], []).append({"id": c["id"], "to": c["to"], "enabled": c["enabled"], "source": "user"})
    return {"defaultMobileSound": "default", "isCentral": False, "destinationGroups": [{"method": m, "destinations": d} for m, d in groups.items()],
            "preferences": [rule_out(x) for x in my("notificationRules", u)]}


def own(coll, r, i):
    x = by_id(coll, i)
    if x["userId"] != r.user["id"]:
        raise Err(403, "Not yours")
    return x


def h_enable_destination(r):
    c = own("contactMethods", r, r.p["destinationId"])
    c["enabled"] = r.p["enabled"] == "true"
    return {"id": c["id"], "to": c["to"], "enabled": c["enabled"], "source": "user"}


def h_enable_preference(r):
    own("notificationRules", r, r.p["preferenceId"])["enabled"] = r.p["enabled"] == "true"
    return ""


def step(r):
    rule = own("notificationRules", r, r.p["preferenceId"])
    s = next((s for s in rule["steps"] if s["id"] == r.p["ruleId"]), None)
    if not s:
        raise Err(404, "Rule not found")
    return rule, s


def h_enable_rule(r):
    step(r)[1]["enabled"] = r.p["enabled"] == "true"
    return ""


def h_sound_of_rule(r):
    rule, s = step(r)
    s["sound"] = r.p["sound"]
    return rule_out(rule)


def h_destination_sound(r):
    own("contactMethods", r, r.p["id"])["sound"] = r.p["sound"]
    return ""


def h_add_mobile(r):
    u, tok = r.user, r.p.get("devicePushToken") or ""
    c = next((c for c in my("contactMethods", u) if c["method"] == "mobile" and c.get("token") == tok), None)
    is_new = c is None
    if is_new:
        c = {"id": new_id("cm"), "userId": u["id"], "method": "mobile", "to": r.p.get("deviceName") or "Android device", "enabled": True, "token": tok}
        S["contactMethods"].append(c)
        for rule in my("notificationRules", u):
            rule["steps"].append({"id": new_id("st"), "method": "mobile", "to": c["to"], "sendAfter": 0, "enabled": True, "sound": "default", "device": c["id"]})
    else:
        c["to"] = r.p.get("deviceName") or c["to"]
    S["devices"][tok] = {"userId": u["id"], "platform": r.p.get("devicePlatform"), "package": r.p.get("_appPackage")}
    rules = my("notificationRules", u)
    steps = [s for x in rules for s in x["steps"] if s.get("device") == c["id"]]
    for s in steps:
        s["to"] = c["to"]
    first = steps[0]["id"] if steps else ""
    return {"id": c["id"], "isSharedByMultipleUser": False, "isNew": is_new, "ruleId": first, "to": c["to"], "method": "mobile",
            "preferences": [rule_out(x) for x in rules]}


# ---------------------------------------------------------------- forwardings and quiet hours
def fw_out(f):
    a, b = user(f["fromUser"]), user(f["toUser"])
    return {"id": f["id"], "alias": f.get("alias"), "fromUser": a["username"], "fromUserFullName": a["fullName"], "toUser": b["username"],
            "toUserFullName": b["fullName"], "startDateStr": fmt(f["start"]), "endDateStr": fmt(f["end"]),
            "startTime": time_obj(f["start"]), "endTime": time_obj(f["end"])}


def h_forwardings(field):
    def h(r):
        return {"forwardings": [fw_out(f) for f in S["forwardings"] if f[field] == r.user["id"]], "timeZone": "UTC", "userId": r.user["id"]}
    return h


def h_save_forwarding(r):
    p = r.p
    to = find_user(p["toUser"])
    if not to:
        raise Err(400, "User not found: %s" % p["toUser"])
    start = from_parts(p["startYear"], p["startMonth"], p["startDay"], p["startHour"], p["startMinute"])
    end = from_parts(p["endYear"], p["endMonth"], p["endDay"], p["endHour"], p["endMinute"])
    if end <= start:
        raise Err(400, "End date must be after start date")
    f = next((f for f in S["forwardings"] if f["id"] == p.get("forwardingId")), None) or {"id": new_id("fw"), "fromUser": r.user["id"]}
    if f not in S["forwardings"]:
        S["forwardings"].append(f)
    f.update(toUser=to["id"], start=start, end=end)
    return fw_out(f)


def h_delete_forwarding(r):
    f = by_id("forwardings", r.p["forwardingId"], "Forwarding")
    if r.user["id"] not in (f["fromUser"], f["toUser"]):
        raise Err(403, "Not yours")
    S["forwardings"].remove(f)
    return ""


def qh(u):
    return S["quietHours"].setdefault(u["id"], {"enabled": False, "timeRestrictions": []})


def qh_out(u):
    return {"quietHours": dict(qh(u), appliedTimeZone="UTC")}


def h_enable_qh(r):
    q = qh(r.user)
    q["enabled"] = True
    if r.j.get("timeRestrictions") is not None:
        keys = ("startDay", "startHour", "startMinute", "endDay", "endHour", "endMinute")
        q["timeRestrictions"] = [{k: x.get(k) for k in keys if x.get(k) is not None} for x in r.j["timeRestrictions"]]
    return qh_out(r.user)


def h_disable_qh(r):
    qh(r.user)["enabled"] = False
    return ""


# ---------------------------------------------------------------- schedules (rotations, overrides)
PERIOD = {"hourly": HOUR, "daily": DAY, "weekly": 7 * DAY}


def on_call(s, rot, t):
    for o in S["overrides"]:
        if o["scheduleId"] == s["id"] and (not o["ruleIds"] or rot["id"] in o["ruleIds"]) and o["start"] <= t < o["end"]:
            return o["userId"]
    if t < rot["start"] or not rot["participants"]:
        return None
    n = (t - rot["start"]) // (PERIOD[rot["type"]] * rot["length"])
    return rot["participants"][n % len(rot["participants"])]


def segments(s, rot, a, b):
    """[(start, end, userId)] covering [a, b): one piece per rotation turn, split where overrides start or end."""
    p = PERIOD[rot["type"]] * rot["length"]
    pts = {a, b}
    k = max(0, (a - rot["start"]) // p)
    while rot["start"] + k * p < b:
        if rot["start"] + k * p > a:
            pts.add(rot["start"] + k * p)
        k += 1
    for o in S["overrides"]:
        if o["scheduleId"] == s["id"]:
            pts |= {x for x in (o["start"], o["end"]) if a < x < b}
    pts = sorted(pts)
    return [(x, y, u) for x, y in zip(pts, pts[1:]) for u in [on_call(s, rot, x)] if u]


def turn(s, rot, t, after=False):
    """The turn (or override piece) holding t, or the one after it."""
    p = PERIOD[rot["type"]] * rot["length"]
    segs = segments(s, rot, t - 2 * p, t + 4 * p)
    cur = next((x for x in segs if x[0] <= t < x[1]), None)
    if after:
        return next((x for x in segs if x[0] >= (cur[1] if cur else t)), None)
    return cur


def schedules_for(r):
    show_all = r.p.get("showAll") == "true" and can(r.user, "whoIsOnCallShowAll")
    mine = {t["id"] for t in user_teams(r.user["id"])}
    tn = r.p.get("teamName") or ""
    return [s for s in sorted(S["schedules"], key=lambda s: s["name"]) if (show_all or s["teamId"] in mine)
            and (not tn or (team(s["teamId"]) or {}).get("name") == tn)]


def entity(uid):
    return {"id": uid, "customerId": S["customer"]["id"], "identifiedWith": "id", "type": "user"}


def h_who_is_on_call(r):
    t, out = now(), []
    for s in schedules_for(r):
        users = list(dict.fromkeys(u for u in (on_call(s, rot, t) for rot in s["rotations"]) if u))
        out.append({"participants": [{"name": full(u), "type": "user", "id": u, "notifyType": "default", "participants": []} for u in users],
                    "schedule": {"id": s["id"], "name": s["name"], "description": s["description"], "teamId": s["teamId"], "enabled": s["enabled"],
                                 "customerId": S["customer"]["id"], "timeZone": "UTC", "insertedAt": 0.0, "updatedAt": 0.0, "historyVersion": 1,
                                 "rules": [{"id": x["id"], "name": x["name"], "rotationType": x["type"], "rotationPeriod": x["length"],
                                            "startDate": float(x["start"]), "endDate": 0.0, "custom": False,
                                            "notify": [{"entity": entity(u), "notifyType": "default"} for u in x["participants"]]}
                                           for x in s["rotations"]]}})
    return {"whoIsOnCall": out}


def interval_item(seg, rot, nxt):
    return {"rotationId": rot["id"], "startTime": float(seg[0]), "endTime": float(seg[1]), "startTimeFormatted": fmt(seg[0]),
            "endTimeFormatted": fmt(seg[1]), "onCallUsers": [{"id": seg[2], "fullName": full(seg[2])}], "next": nxt}


def intervals(xs):
    t, out = now(), []
    for s in xs:
        items = []
        for rot in s["rotations"]:
            items += [interval_item(x, rot, n) for x, n in ((turn(s, rot, t), False), (turn(s, rot, t, True), True)) if x]
        out.append({"scheduleId": s["id"], "scheduleName": s["name"], "enabled": s["enabled"], "onCallIntervalItems": items})
    return {"schedules": out}


def h_on_call_intervals(r):
    return intervals(schedules_for(r))


def h_on_call_paged(r):
    kw, last = (r.p.get("keyword") or "").lower(), r.p.get("lastScheduleName") or ""
    xs = [s for s in schedules_for(r) if kw in s["name"].lower() and s["name"] > last]
    return intervals(xs[:int(r.p["limit"])] if r.p.get("limit") else xs)


def h_interval_rotations(r):
    s = by_id("schedules", r.p["scheduleId"], "Schedule")
    g = lambda k: from_parts(*(r.p[k + x] for x in ("Year", "Month", "Day", "Hour", "Minute")))
    a, b = g("start"), g("end")
    return {"intervalRotations": [{"rotationId": rot["id"], "rotationName": rot["name"], "entityName": s["name"],
                                   "intervalPeriods": [{"startTime": fmt(x), "endTime": fmt(y), "entity": entity(u), "entityName": full(u)}
                                                       for x, y, u in segments(s, rot, a, b)]} for rot in s["rotations"]]}


def h_add_override(r):
    j = r.j
    s = by_id("schedules", j["scheduleId"], "Schedule")
    start, end = from_time_obj(j["startTime"]), from_time_obj(j["endTime"])
    if end <= start:
        raise Err(400, "End time must be after start time")
    S["overrides"].append({"id": new_id("ov"), "scheduleId": s["id"], "ruleIds": j.get("ruleIds") or [], "userId": r.user["id"], "start": start, "end": end})
    return ""


def h_monthly(r):
    y, m = int(r.p["year"]), int(r.p["month"])
    first = calendar.timegm((y, m, 1, 0, 0, 0)) * 1000
    days = calendar.monthrange(y, m)[1]
    uid, timeline = r.user["id"], []
    mine = [(s, rot, seg) for s in S["schedules"] for rot in s["rotations"] for seg in segments(s, rot, first, first + days * DAY) if seg[2] == uid]
    for d in range(days):
        a, b = first + d * DAY, first + (d + 1) * DAY
        layers = {}
        for s, rot, (x, y2, u) in mine:
            if x < b and y2 > a:
                layers.setdefault(s["id"], {"id": s["id"], "name": s["name"], "order": len(layers), "periods": []})["periods"].append(
                    {"recipientLabel": full(u), "recipient": u, "st": max(x, a), "et": min(y2, b), "schedules": [s["name"]], "type": "user"})
        if layers:
            timeline.append({"dayOfMonth": d + 1, "layers": list(layers.values())})
    return {"timeline": timeline, "timeZoneMyOnCall": "UTC"}


def h_on_call_with_time(r):
    t, uid, cur, nxt = now(), r.user["id"], [], []
    for s in S["schedules"]:
        for rot in s["rotations"]:
            c = turn(s, rot, t)
            if c and c[2] == uid:
                cur.append((s, c))
            seg = next((x for x in segments(s, rot, t, t + 30 * DAY) if x[2] == uid and x[0] > t), None)
            if seg:
                nxt.append((s, seg))
    out = lambda xs: [{"scheduleName": s["name"], "startTime": float(x[0]), "endTime": float(x[1]), "startTimeFormatted": fmt(x[0]),
                       "endTimeFormatted": fmt(x[1])} for s, x in sorted(xs, key=lambda z: z[1][0])]
    return {"hasOnCallSchedule": bool(cur), "hasNextOnCallSchedule": bool(nxt), "onCallSchedules": out(cur), "nextOnCallSchedules": out(nxt)}


# ---------------------------------------------------------------- dashboard, escalations, recipients
def h_dashboard(r):
    xs = [a for a in S["alerts"] if visible(a, r.user, ui_pref(r.user)["showAllAlerts"]) and a["status"] != "closed"]
    return {"openAlertsStr": str(len(xs)), "unackedAlertsStr": str(sum(not a["acknowledged"] for a in xs)),
            "criticalAlertsStr": str(sum(a["priority"] == "P1" for a in xs)), "unSeenAlertsStr": str(sum(r.user["id"] not in a["seenBy"] for a in xs))}


def h_incident_counts(r):
    xs = S["incidents"]
    op = [i for i in xs if i["status"] == "open"]
    return {"openIncidentCount": str(len(op)), "criticalIncidentCount": str(sum(i["priority"] == "P1" for i in op)),
            "unreadIncidentCount": str(sum(r.user["id"] not in i["seenBy"] for i in op)),
            "resolvedIncidentCount": str(sum(i["status"] == "resolved" for i in xs))}


def h_escalations(r):
    ids = [x for x in (r.p.get("ids") or "").split(",") if x]
    return {"escalations": [{"id": e["id"], "name": e["name"]} for e in S["escalations"] if not ids or e["id"] in ids]}


def h_recipients(r):
    kw, types = (r.p.get("keyword") or "").lower(), (r.p.get("types") or "user").split(",")
    xs = []
    for kind, coll in (("user", "users"), ("team", "teams"), ("escalation", "escalations"), ("schedule", "schedules"), ("userStakeholder", "users")):
        if kind in types:
            for x in S[coll]:
                name = x.get("fullName") or x["name"]
                if kw in name.lower() or kw in x.get("username", "").lower():
                    xs.append({"id": x["id"], "name": name, "userName": x.get("username"), "verified": True, "classType": kind, "type": kind})
    return {"results": xs[:int(r.p.get("limit") or 10)]}


# ---------------------------------------------------------------- automation and secure proxy
def automation(name, alert_id):
    a = next((x for x in S["automationActions"] if x["name"] == name), None)
    if not a:
        raise Err(404, "Automation action not found")
    alert_of(alert_id)
    return a


def h_automation(r):
    return automation(r.g[0], r.p["alertId"])


def h_automation_exec(r):
    a = automation(r.g[0], r.j["alertId"])
    given = {p["name"]: p.get("value", p.get("values")) for p in r.j.get("parameters", [])}
    missing = [p["name"] for p in a["parameters"] if p["required"] and not given.get(p["name"])]
    if missing:
        return {"success": False, "message": "Missing required parameters: " + ", ".join(missing)}
    log(alert_of(r.j["alertId"]), r.user, "%s executed automation action %s with %s" % (r.user["fullName"], a["name"], json.dumps(given)))
    return {"success": True, "message": "Action %s executed" % a["name"]}


def h_decrypt_config(r):
    if r.g[0] not in S["encryptionKeys"]:
        raise Err(404, "Unknown encryption id")
    return {"token": issue("decrypt", r.g[0]), "proxyApplicationUrl": base() + "secure-proxy"}


def h_decrypt(r):
    tok = (r.headers.get("Authorization") or "").replace("Bearer ", "")
    t = S["tokens"].get(tok)
    if not t or t["kind"] != "decrypt" or t["exp"] < now():
        raise Err(401, "Invalid decryption token")
    out = {}
    for k, v in (r.j.get("alert") or {}).items():
        try:
            out[k] = dec(t["ref"], v)
        except Exception:
            out[k] = ""
    return {"alert": out}


# ---------------------------------------------------------------- conference
def setup_of(i):
    s = next((c for c in S["conferenceCallSetups"] if c["callSetupId"] == i), None)
    if not s:
        raise Err(404, "Conference call setup not found")
    return {k: v for k, v in s.items() if k != "meetingUrl"}


def h_setups(r):
    types = [t for t in (r.p.get("conferenceCallTypes") or "").split(",") if t]
    return {"conferenceCallSetups": [setup_of(c["callSetupId"]) for c in S["conferenceCallSetups"] if not types or c["type"] in types]}


def h_team_room(r):
    s = setup_of(r.g[1])
    if s.get("teamId") != r.g[0]:
        raise Err(404, "Conference call setup not found for team")
    return {"conferenceCallSetup": s}


def conf_detail(c, r):
    s = next(x for x in S["conferenceCallSetups"] if x["callSetupId"] == c["setupId"])
    return {"entityId": c["entityId"], "sessionId": c["id"], "opsGenieRoomName": c["room"], "twilioRoomName": "room-" + c["id"],
            "twilioToken": issue("video", c["id"]) if s["type"] == "OPSGENIE_VIDEO_CALL" else None, "type": s["type"], "meetingUrl": s.get("meetingUrl")}


def h_video_create(r):
    sid = r.p.get("conferenceCallSetupId") or next((s["callSetupId"] for s in S["conferenceCallSetups"] if s["type"] == "OPSGENIE_VIDEO_CALL"), None)
    setup_of(sid)
    c = next((c for c in S["conferences"] if c["entityId"] == r.p["entityId"] and c["end"] is None), None)
    if not c:
        c = {"id": new_id("vc"), "entityId": r.p["entityId"], "room": r.p.get("conferenceRoomName") or "Incident room",
             "setupId": sid, "start": now(), "end": None, "participants": []}
        S["conferences"].append(c)
    c["participants"] = list(dict.fromkeys(c["participants"] + [r.user["id"]]))
    return conf_detail(c, r)


def h_video_status(r):
    c = next((c for c in S["conferences"] if c["entityId"] == r.p["entityId"] and c["end"] is None), None)
    if not c:
        return {"status": "not-started", "entityId": r.p["entityId"]}
    s = next(x for x in S["conferenceCallSetups"] if x["callSetupId"] == c["setupId"])
    return {"status": "in-progress", "sessionId": c["id"], "entityId": c["entityId"],
            "session": {"conferenceRoomName": c["room"], "conferenceCallNumber": s.get("callNumber"), "entityId": c["entityId"], "sessionId": c["id"],
                        "startTime": fmt(c["start"]), "type": s["type"], "numberOfParticipants": len(c["participants"])}}


def h_video_join(r):
    c = next((c for c in S["conferences"] if c["id"] == r.p["sessionId"] and c["end"] is None), None)
    if not c:
        raise Err(404, "Conference session not found")
    c["participants"] = list(dict.fromkeys(c["participants"] + [r.user["id"]]))
    return conf_detail(c, r)


def h_participants(r):
    return {"participantsByUserId": {u: {"id": u, "fullName": full(u)} for u in r.p.get("userIds", "").split(",") if user(u)}}


# ---------------------------------------------------------------- incidents
INC_ACTIONS = {"open": ["resolve", "close", "addResponder", "removeResponder", "addStakeholder", "updatePriority", "updateMessage", "addTag"],
               "resolved": ["reopen", "close", "addTag"], "closed": ["reopen", "delete"]}


def svc_out(sid):
    s = next((s for s in S["services"] if s["id"] == sid), None)
    if not s:
        raise Err(400, "Service not found: %s" % sid)
    return {"id": s["id"], "name": s["name"], "teamId": s["teamId"], "teamName": (team(s["teamId"]) or {}).get("name")}


def inc_out(i, u):
    t = now()
    pm = next((p for p in S["postmortems"] if p["incidentId"] == i["id"]), None)
    st = i["status"]
    return {"id": i["id"], "tinyId": i["tinyId"], "message": i["message"], "name": i["message"], "description": i["description"],
            "priority": i["priority"], "status": st, "statusLabel": st, "tags": i["tags"], "teamId": i["ownerTeam"],
            "teamName": (team(i["ownerTeam"]) or {}).get("name"), "ownerShortName": (team(i["ownerTeam"]) or {}).get("name"),
            "owner": (team(i["ownerTeam"]) or {}).get("name"), "customerId": S["customer"]["id"], "closedBy": full(i.get("closedBy")) if i.get("closedBy") else None,
            "associatedAlertCount": len(i["associatedAlerts"]), "actions": i["actions"], "executable": True,
            "availableActions": [{"label": a[0].upper() + a[1:], "url": "incident/" + a} for a in INC_ACTIONS[st]],
            "impactedServices": [svc_out(s) for s in i["impactedServices"]], "serviceId": (i["impactedServices"] or [None])[0],
            "createdAt": fmt(i["createdAt"]), "insertedAt": str(i["createdAt"]), "createdAtTimestamp": str(i["createdAt"]),
            "updatedAtFormatted": fmt(i.get("updatedAt") or i["createdAt"]), "seen": u["id"] in i["seenBy"], "stakeholderNotified": bool(i["stakeholders"]),
            "resolutionTime": fmt(i["impactEnd"]) if st != "open" and i.get("impactEnd") else None, "details": i["details"],
            "shareUrl": base() + "incident/detail/" + i["id"], "elapsedTimeInMillis": (i.get("impactEnd") or t) - i["createdAt"],
            "impactStartDate": i.get("impactStart") or 0, "impactStartDateFormatted": fmt(i.get("impactStart")) or "-",
            "impactEndDate": i.get("impactEnd") or 0, "impactEndDateFormatted": fmt(i.get("impactEnd")) or "-",
            "impactDetectDate": i.get("impactDetect") or 0, "impactDetectDateFormatted": fmt(i.get("impactDetect")) or "-",
            "impactDuration": ((i.get("impactEnd") or t) - i["impactStart"]) if i.get("impactStart") else 0,
            "responderUsers": i["responderUsers"], "responderTeams": i["responderTeams"],
            "postmortemStatus": pm["status"].replace("-", " ") if pm else "no postmortem", "postmortemRequired": bool(i.get("postmortemRequired"))}


def inc(i):
    x = next((x for x in S["incidents"] if x["id"] == i), None)
    if not x:
        raise Err(404, "Incident does not exist")
    return x


def tl(i, typ, u, title, desc=None, attrs=None, group="incident", at=None):
    e = {"timelineEntryId": new_id("tle"), "eventTime": at or now(), "group": group, "type": typ,
         "hidden": False, "actor": u["id"] if u else None, "title": title, "description": desc, "eventAttributes": attrs or {}, "lastEdit": None}
    i["timeline"].append(e)
    i["updatedAt"] = now()
    return e


def tl_out(e):
    o = {"timelineEntryId": e["timelineEntryId"], "eventTime": iso(e["eventTime"]), "group": e["group"], "type": e["type"], "hidden": e["hidden"],
         "actor": {"name": full(e["actor"]) if e["actor"] else "System"}, "title": {"contentTitleMap": {"plain_text": e["title"]}},
         "eventAttributes": e["eventAttributes"]}
    if e["description"] is not None:
        o["description"] = {"contentDescriptionMap": {"plain_text": e["description"]}}
    if e["lastEdit"]:
        o["lastEdit"] = {"editTime": iso(e["lastEdit"][0]), "actor": {"name": full(e["lastEdit"][1])}}
    return o


def inc_visible(i, u):
    return can(u, "seeAllIncidents") or u["id"] in i["responderUsers"] or any(t["id"] in i["responderTeams"] for t in user_teams(u["id"])) \
        or u["id"] in i["stakeholders"]


INC_FILTERS = {"All": lambda i, u: True, "Open": lambda i, u: i["status"] == "open", "UnAcked": lambda i, u: i["status"] == "open",
               "Closed": lambda i, u: i["status"] == "closed", "Resolved": lambda i, u: i["status"] == "resolved",
               "AssignedToMe": lambda i, u: u["id"] in i["responderUsers"] or any(t["id"] in i["responderTeams"] for t in user_teams(u["id"])),
               "Critical": lambda i, u: i["status"] == "open" and i["priority"] == "P1", "NotSeen": lambda i, u: u["id"] not in i["seenBy"]}


def inc_list(r, pred):
    before = int(r.p["insertedAt"]) if r.p.get("insertedAt", "").isdigit() else None
    xs = sorted((i for i in S["incidents"] if inc_visible(i, r.user) and pred(i) and (before is None or i["createdAt"] < before)), key=lambda i: -i["createdAt"])
    return {"incidents": [inc_out(i, r.user) for i in xs[:int(r.p.get("limit") or 100)]]}


def h_inc_list(r):
    f = INC_FILTERS.get(r.p.get("filterType"), INC_FILTERS["All"])
    return inc_list(r, lambda i: f(i, r.user))


def h_inc_saved(r):
    q = saved("incident", r.p["savedSearchId"])["query"]
    return inc_list(r, lambda i: query_match(i, q, r.user))


def h_inc_detail(r):
    q = r.g[0]
    i = next((x for x in S["incidents"] if (x["tinyId"] if r.p.get("identifierType") == "tiny" else x["id"]) == q), None)
    if not i:
        raise Err(404, "Incident does not exist")
    if r.user["id"] not in i["seenBy"]:
        i["seenBy"].append(r.user["id"])
    return inc_out(i, r.user)


def h_inc_create(r):
    j, u = r.j, r.user
    if not (j.get("message") or "").strip():
        raise Err(400, "Message can not be empty")
    aud = (j.get("audienceTemplate") or {})
    teams = (aud.get("responderAudience") or {}).get("teamIds") or ([j["teamId"]] if j.get("teamId") else [])
    users = (aud.get("responderAudience") or {}).get("userIds") or []
    for s in j.get("impactedServices") or []:
        svc_out(s)
    i = {"id": new_id("i"), "tinyId": str(max(int(x["tinyId"]) for x in S["incidents"] + [{"tinyId": "0"}]) + 1), "message": j["message"],
         "description": j.get("description") or "", "priority": j.get("priority") or "P3", "status": "open", "tags": j.get("tags") or [],
         "createdAt": now(), "impactStart": now(), "impactDetect": now(), "impactEnd": None, "impactedServices": j.get("impactedServices") or [],
         "responderTeams": teams, "responderUsers": users, "stakeholders": (aud.get("stakeholderAudience") or {}).get("stakeholderIds") or [],
         "details": {}, "actions": j.get("actions") or [], "associatedAlerts": [], "responderAlerts": [], "seenBy": [u["id"]],
         "ownerTeam": teams[0] if teams else (user_teams(u["id"]) or [{"id": None}])[0]["id"], "assignedRoles": [], "chatChannels": [],
         "statusUpdates": [], "timeline": [], "conferenceCallId": j.get("conferenceCallId")}
    S["incidents"].append(i)
    tl(i, "IncidentOpened", u, "Incident opened by %s" % u["fullName"])
    responder_alert(i, u, [{"id": t, "type": "team"} for t in teams] + [{"id": x, "type": "user"} for x in users])
    return inc_out(i, u)


def responder_alert(i, u, responders):
    if not responders:
        return
    a = create_alert(u, "[Incident #%s] %s" % (i["tinyId"], i["message"]), i["priority"], responders, source="Incident", integrationName="Incident",
                     details={"incident-raw-id": i["id"]})
    i["associatedAlerts"].append(a["id"])
    for x in responders:
        i["responderAlerts"].append({"alertId": a["id"], "teamId": x["id"] if x["type"] == "team" else (user_teams(x["id"]) or [{"id": ""}])[0]["id"],
                                     "responderId": x["id"]})


def h_inc_status(r):
    i, act = inc(r.g[0]), r.j.get("action")
    if act not in INC_ACTIONS[i["status"]] or act not in ("resolve", "reopen", "close"):
        raise Err(400, "Incident can not be %sd in status %s" % (act, i["status"]))
    i["status"] = {"resolve": "resolved", "reopen": "open", "close": "closed"}[act]
    if act in ("resolve", "close"):
        i["impactEnd"] = i.get("impactEnd") or now()
        i["closedBy"] = r.user["id"] if act == "close" else i.get("closedBy")
    else:
        i["impactEnd"] = None
    tl(i, {"resolve": "IncidentResolved", "reopen": "IncidentReopened", "close": "IncidentClosed"}[act], r.user,
       "Incident %s by %s" % (i["status"] if act != "reopen" else "reopened", r.user["fullName"]))
    return inc_out(i, r.user)


def h_inc_delete(r):
    i = inc(r.g[0])
    if not can(r.user, "incidentDelete"):
        raise Err(403, "You do not have the right to delete incidents")
    S["incidents"].remove(i)
    return ""


def h_inc_message(r):
    i = inc(r.g[0])
    old, i["message"] = i["message"], r.j["message"]
    tl(i, "IncidentMessageEdited", r.user, "Message edited", attrs={"oldMessage": old, "newMessage": i["message"]})
    return inc_out(i, r.user)


def h_inc_priority(r):
    i = inc(r.g[0])
    old, i["priority"] = i["priority"], r.j["priority"]
    tl(i, "IncidentPriorityChanged", r.user, "Priority changed", attrs={"oldPriority": old, "newPriority": i["priority"]})
    return inc_out(i, r.user)


def h_inc_tag(r):
    i = inc(r.g[0])
    tag = r.j["tag"]
    if r.j.get("action", "add") == "add":
        i["tags"] = list(dict.fromkeys(i["tags"] + [tag]))
    else:
        i["tags"] = [t for t in i["tags"] if t != tag]
    tl(i, "IncidentTagsChanged", r.user, "Tags changed", attrs={"addedTagsAsJson": json.dumps([tag]), "removedTagsAsJson": "[]"})
    return inc_out(i, r.user)


def h_inc_responder(r):
    i, rid, kind = inc(r.g[0]), r.j["responderId"], r.j.get("responderType", "user")
    key = "responderTeams" if kind == "team" else "responderUsers"
    if name_of(kind, rid) == rid:
        raise Err(400, "Responder not found")
    if rid not in i[key]:
        i[key].append(rid)
        responder_alert(i, r.user, [{"id": rid, "type": kind}])
        tl(i, "IncidentResponder%sAdded" % ("Team" if kind == "team" else "User"), r.user, "%s added as responder" % name_of(kind, rid),
           attrs={("teams" if kind == "team" else "users") + "AsJson": json.dumps([{"id": rid, "name": name_of(kind, rid)}])})
    return ""


def h_inc_remove_responders(r):
    i = inc(r.g[0])
    users, teams = r.j.get("responderUserIds") or [], r.j.get("responderTeamIds") or []
    i["responderUsers"] = [x for x in i["responderUsers"] if x not in users]
    i["responderTeams"] = [x for x in i["responderTeams"] if x not in teams]
    i["responderAlerts"] = [x for x in i["responderAlerts"] if x.get("responderId", x["teamId"]) not in users + teams]
    return ""


def h_inc_stakeholder(r):
    i, uid = inc(r.g[0]), r.j["stakeholderUserId"]
    if not user(uid):
        raise Err(400, "User not found")
    if uid not in i["stakeholders"]:
        i["stakeholders"].append(uid)
        tl(i, "IncidentStakeholderAdded", r.user, "%s added as stakeholder" % full(uid))
    return ""


def h_inc_custom_action(r):
    i, name = inc(r.g[0]), r.j["customActionName"]
    if name not in i["actions"]:
        raise Err(400, "Action %s is not defined for this incident" % name)
    tl(i, "CustomIncidentAction", r.user, "Custom action %s executed" % name, attrs={"actionName": name})
    return ""


def h_inc_details(add):
    def h(r):
        i = inc(r.g[0])
        if add:
            i["details"][r.j["key"]] = r.j["value"]
        else:
            i["details"].pop(r.j["key"], None)
        return ""
    return h


def h_inc_services(add):
    def h(r):
        i, ids = inc(r.g[0]), r.j.get("impactedServices") or []
        for s in ids:
            svc_out(s)
        i["impactedServices"] = list(dict.fromkeys(i["impactedServices"] + ids)) if add else [s for s in i["impactedServices"] if s not in ids]
        tl(i, "IncidentImpactedService%s" % ("Added" if add else "Removed"), r.user, "Impacted services changed",
           attrs={"impactedServicesAsJson": json.dumps([svc_out(s) for s in ids])})
        return ""
    return h


def h_inc_impact_dates(r):
    i = inc(r.g[0])
    for k, f in (("impactStartDate", "impactStart"), ("impactEndDate", "impactEnd"), ("impactDetectDate", "impactDetect")):
        if k in r.j:
            i[f] = int(r.j[k])
    return ""


def h_inc_associated(r):
    return {"alertIds": list(inc(r.g[0])["associatedAlerts"])}


def h_inc_responder_alerts(r):
    return {"alerts": [{"incidentId": r.g[0], "teamId": x["teamId"] or "", "alertId": x["alertId"], "customerId": S["customer"]["id"]}
                       for x in inc(r.g[0])["responderAlerts"]]}


def responder_out(i, kind, rid):
    ra = next((x["alertId"] for x in i["responderAlerts"] if x.get("responderId", x["teamId"]) == rid), None)
    u = user(rid)
    return {"responderId": rid, "type": kind, "name": name_of(kind, rid), "fullName": name_of(kind, rid), "userName": u["username"] if u else None,
            "responderAlertId": ra}


def h_inc_responders(r):
    i = inc(r.g[0])
    return {"responders": [responder_out(i, "team", t) for t in i["responderTeams"]] + [responder_out(i, "user", u) for u in i["responderUsers"]]}


def h_responder_names(r):
    return {"responders": [{"responderId": x["id"], "type": x["type"], "name": name_of(x["type"], x["id"]), "fullName": name_of(x["type"], x["id"])}
                           for x in r.j.get("responders", [])]}


def h_chat(r):
    return {"channels": inc(r.g[0])["chatChannels"]}


def h_customer_services(r):
    return {"count": len(S["services"]), "hasNext": False, "services": [svc_out(s["id"]) for s in S["services"]]}


def h_audience_template(r):
    s = by_id("services", r.g[0], "Service")
    return {"responderTeams": [{"id": s["teamId"], "name": team(s["teamId"])["name"]}], "responderUsers": [],
            "stakeholderUsers": [{"id": u, "name": full(u)} for u in s["subscribers"]]}


def h_templates(r):
    return {"incidentTemplates": S["incidentTemplates"]}


def h_email_templates(r):
    return {"templates": S["emailTemplates"]}


def status_entry_out(x):
    return {"id": x["id"], "message": x["message"], "description": x["description"], "createdAt": fmt(x["createdAt"])}


def h_status_entries(r):
    i = inc(r.g[0])
    sp = i.setdefault("statusPage", {"message": i["message"], "description": i["description"]})
    return {"id": i["id"], "statusLabel": i["status"], "message": sp["message"], "description": sp["description"], "createdAt": fmt(i["createdAt"]),
            "resolutionTime": fmt(i["impactEnd"]) or "", "impactedServices": [svc_out(s) for s in i["impactedServices"]]}


def h_status_updates(r):
    xs = sorted(inc(r.g[0])["statusUpdates"], key=lambda x: -x["createdAt"])
    off = int(r.p["offset"]) if (r.p.get("offset") or "").isdigit() else 0
    return {"statusPageEntries": [status_entry_out(x) for x in xs[off:off + int(r.p.get("limit") or 20)]]}


def h_send_status_update(r):
    i = inc(r.g[0])
    x = {"id": new_id("su"), "message": r.j["message"], "description": r.j.get("description") or "", "createdAt": now()}
    i["statusUpdates"].append(x)
    tl(i, "StakeholdersUpdated", r.user, "Stakeholders updated", x["description"], {k: x[k] for k in ("message", "description")}, group="stakeholderUpdate")
    return status_entry_out(x)


def h_edit_status(r):
    i = inc(r.g[0])
    if r.j.get("statusType") == "update":
        x = next((x for x in i["statusUpdates"] if x["id"] == r.j["id"]), None)
        if not x:
            raise Err(404, "Status update not found")
    else:
        x = i.setdefault("statusPage", {"message": i["message"], "description": i["description"]})
    x.update({k: r.j[k] for k in ("message", "description") if k in r.j})
    return {"id": r.j["id"], "message": x["message"], "description": x["description"], "updatedAt": fmt(now())}


def h_roles(r):
    return {"responseRoleList": S["responseRoles"]}


def h_assigned_roles(r):
    i = inc(r.g[0])
    return {"assignedResponseRoleList": [{"incidentId": i["id"], "responseRoleId": ro["id"], "responseRoleName": ro["name"],
                                          "userList": [{"id": a["userId"], "name": full(a["userId"])} for a in i["assignedRoles"] if a["roleId"] == ro["id"]]}
                                         for ro in S["responseRoles"] if any(a["roleId"] == ro["id"] for a in i["assignedRoles"])]}


def h_assign_role(add):
    def h(r):
        i, rid, uid = inc(r.g[0]), r.g[1], r.p["userId"]
        ro = by_id("responseRoles", rid, "Response role")
        if not user(uid):
            raise Err(400, "User not found")
        a = {"roleId": rid, "userId": uid}
        if add and a not in i["assignedRoles"]:
            i["assignedRoles"].append(a)
        elif not add and a in i["assignedRoles"]:
            i["assignedRoles"].remove(a)
        tl(i, "IncidentRole%s" % ("Assigned" if add else "Unassigned"), r.user, "%s %s %s" % (full(uid), "assigned as" if add else "unassigned from", ro["name"]))
        return ""
    return h


def h_tl_rights(r):
    inc(r.g[0])
    return {"rights": {"incident-timeline-create": True, "incident-timeline-read": True, "incident-timeline-update": True,
                       "incident-timeline-delete": r.user["role"] in ("Owner", "Admin")}}


def h_tl_token(r):
    return {"token": issue("timeline", inc(r.g[0])["id"])}


# ---------------------------------------------------------------- incident timeline (s2s-auth-token)
def tl_inc(r):
    i = inc(r.g[0])
    check_token(r.headers.get("s2s-auth-token"), "timeline", i["id"])
    return i


def tl_entry(i, eid):
    e = next((e for e in i["timeline"] if e["timelineEntryId"] == eid), None)
    if not e:
        raise Err(404, "Timeline entry not found")
    return e


def h_tl_filter(r):
    i, f = tl_inc(r), r.j.get("filters") or {}
    groups = (f.get("group") or {}).get("values")
    hidden = (f.get("isHidden") or {}).get("values", [False])
    et = f.get("eventTime")
    ops = {"LT": lambda a, b: a < b, "GT": lambda a, b: a > b, "EQ": lambda a, b: a == b}
    xs = [e for e in i["timeline"] if (not groups or e["group"] in groups) and e["hidden"] in hidden
          and (not et or ops[et["operator"]](e["eventTime"], int(et["values"][0])))]
    xs.sort(key=lambda e: e["eventTime"], reverse=r.j.get("sortOrder", "desc") == "desc")
    return {"customerId": S["customer"]["id"], "incidentId": i["id"], "domainIdentifier": r.p.get("domainIdentifier") or "incident",
            "timelineEntries": [tl_out(e) for e in xs[:int(r.p.get("paginationLimit") or 50)]]}


def parse_iso(v):
    return ts(v) if v else None


def h_tl_add(r):
    i = tl_inc(r)
    e = tl(i, "CustomUserEntry", r.user, "Note by %s" % r.user["fullName"], r.j["description"], group="custom", at=parse_iso(r.j.get("eventTime")))
    return tl_out(e)


def h_tl_update(r):
    i = tl_inc(r)
    e = tl_entry(i, r.g[1])
    if e["type"] != "CustomUserEntry":
        raise Err(400, "Only custom entries can be edited")
    e["description"] = r.j["description"]
    e["eventTime"] = parse_iso(r.j.get("eventTime")) or e["eventTime"]
    e["lastEdit"] = (now(), r.user["id"])
    return tl_out(e)


def h_tl_hide(hidden):
    def h(r):
        e = tl_entry(tl_inc(r), r.g[1])
        e["hidden"] = hidden
        return tl_out(e)
    return h


def h_tl_delete(r):
    i = tl_inc(r)
    e = tl_entry(i, r.g[1])
    if e["type"] != "CustomUserEntry":
        raise Err(400, "Only custom entries can be deleted")
    i["timeline"].remove(e)
    return ""


# ---------------------------------------------------------------- postmortems (s2s-auth-token)
def pm_of(r):
    p = by_id("postmortems", r.g[0], "Postmortem")
    check_token(r.headers.get("s2s-auth-token"), "postmortem", p["id"])
    return p


def h_pm_id(r):
    p = next((p for p in S["postmortems"] if p["incidentId"] == r.g[0]), None)
    if not p:
        raise Err(404, "No postmortem for this incident")
    return {"postmortemId": p["id"]}


def h_pm_token(r):
    return {"token": issue("postmortem", by_id("postmortems", r.g[0], "Postmortem")["id"])}


def h_pm_info(r):
    p = pm_of(r)
    i = inc(p["incidentId"])
    return {"postmortemId": p["id"], "customerId": S["customer"]["id"], "title": p["title"], "severity": p["severity"], "status": p["status"],
            "startTime": iso(p["start"]), "endTime": iso(p["end"]), "respondTime": iso(p["respond"]), "resolveTime": iso(p["end"]),
            "createdAtTime": iso(p["created"]), "owner": {"id": p["ownerId"], "name": full(p["ownerId"])},
            "rootIncident": {"id": i["id"], "tinyId": i["tinyId"], "message": i["message"]}, "timeline": {"id": i["id"]},
            "affectedServices": [{"id": s, "name": svc_out(s)["name"]} for s in i["impactedServices"]], "iccSessions": [],
            "responderTeams": [{"id": t, "name": name_of("team", t), "metadataId": t} for t in i["responderTeams"]],
            "responders": [{"id": u, "name": full(u), "metadataId": u, "role": "responder"} for u in i["responderUsers"]]}


def h_pm_attachments(r):
    p = pm_of(r)
    return {"requestId": secrets.token_hex(4), "attachmentSummaries": [{"id": a["id"], "fileName": a["fileName"], "contentType": a["contentType"],
                                                                        "size": len(a["content"].encode())} for a in p["attachments"]]}


def h_pm_attachment(r):
    p = pm_of(r)
    by = next((a for a in p["attachments"] if a["id"] == r.g[1]), None)
    if not by:
        raise Err(404, "Attachment not found")
    return {"url": file_url("postmortem", p["id"], by["id"])}


def h_pm_content(kind):
    def h(r):
        return {"url": file_url("postmortem-" + kind, pm_of(r)["id"])}
    return h


# ---------------------------------------------------------------- services
def service_out(s, u):
    return {"id": s["id"], "name": s["name"], "description": s["description"], "customerId": S["customer"]["id"], "teamId": s["teamId"],
            "teamName": (team(s["teamId"]) or {}).get("name"), "tags": s["tags"], "state": "ACTIVE", "isExternal": False, "orphan": False,
            "insertedAt": fmt(s["createdAt"]), "hasRightToSendUpdate": can(u, "sendServiceStatusUpdate"), "isUserSubscribed": u["id"] in s["subscribers"],
            "hasOpenIncident": any(i["status"] == "open" and s["id"] in i["impactedServices"] for i in S["incidents"])}


def h_service_list(r):
    q = (r.p.get("query") or "").lower()
    xs = sorted((s for s in S["services"] if q in s["name"].lower()), key=lambda s: s["name"].lower(), reverse=r.p.get("sortOrder") == "desc")
    off, lim = int(r.p.get("offset") or 0), int(r.p.get("limit") or 20)
    return {"count": len(xs), "hasNext": off + lim < len(xs), "services": [service_out(s, r.user) for s in xs[off:off + lim]]}


def h_service_detail(r):
    return service_out(by_id("services", r.g[0], "Service"), r.user)


def h_subscribe(add):
    def h(r):
        s = by_id("services", r.g[0], "Service")
        s["subscribers"] = [u for u in s["subscribers"] if u != r.user["id"]] + ([r.user["id"]] if add else [])
        return ""
    return h


def h_service_status(r):
    s = by_id("services", r.g[0], "Service")
    xs = sorted((i for i in S["incidents"] if s["id"] in i["impactedServices"]), key=lambda i: -i["createdAt"])
    off, lim = int(r.p.get("offset") or 0), int(r.p.get("limit") or 20)
    return {"count": len(xs), "events": [{"eventId": i["id"], "alertId": i["id"], "title": i["message"], "description": i["description"], "eventType": "incident",
                                          "status": i["status"].capitalize(), "createdAt": fmt(i["createdAt"]), "updatedAt": fmt(i.get("updatedAt") or i["createdAt"]),
                                          "cancelTime": None} for i in xs[off:off + lim]]}


def h_event_updates(r):
    i = inc(r.g[0])
    xs = sorted(i["statusUpdates"], key=lambda x: -x["createdAt"])[:int(r.p.get("limit") or 20)]
    return {"count": len(i["statusUpdates"]), "events": [{"title": x["message"], "description": x["description"], "createdAt": fmt(x["createdAt"]),
                                                          "status": i["status"].capitalize()} for x in xs]}


def h_event_service(r):
    return {"serviceId": (inc(r.g[0])["impactedServices"] or [""])[0]}


def h_audiences(r):
    ss = [by_id("services", i, "Service") for i in r.j.get("serviceIds") or []]
    teams = list(dict.fromkeys(s["teamId"] for s in ss))
    subs = list(dict.fromkeys(u for s in ss for u in s["subscribers"]))
    return {"services": [{"id": s["id"], "name": s["name"]} for s in ss], "responders": {"teams": [{"id": t, "name": name_of("team", t)} for t in teams], "users": []},
            "stakeholders": [{"id": u, "name": full(u)} for u in subs]}


# ---------------------------------------------------------------- announcements, read-only mode
def h_announcements(r):
    return [{"id": a["id"], "title": a["title"], "description": a["description"], "isRead": r.user["id"] in a["readBy"], "tags": a["tags"],
             "announcementDate": time_obj(a["date"]), "announcementDateFormatted": dt(a["date"]).strftime("%B %d, %Y %H:%M"),
             "announcementDateSimpleFormatted": dt(a["date"]).strftime("%b %d")} for a in sorted(S["announcements"], key=lambda a: -a["date"])]


def h_announcement_read(r):
    a = by_id("announcements", r.g[0], "Announcement")
    if r.user["id"] not in a["readBy"]:
        a["readBy"].append(r.user["id"])
    return ""


# ---------------------------------------------------------------- entity relations and jira (mobile-api)
def h_relation_types(r):
    return {"types": S["relationTypes"]}


def h_relations(r):
    xs = [x for x in S["relations"] if x["sourceEntityId"] == r.g[0] and x["sourceEntityType"] == r.p.get("sourceEntityType", x["sourceEntityType"])
          and x["targetEntityType"] == r.p.get("targetEntityType", x["targetEntityType"])]
    xs.sort(key=lambda x: -x["createdAt"])
    return {"relatedEntities": [{"entityId": x["targetEntityId"], "entityType": x["targetEntityType"], "createdAt": iso(x["createdAt"]),
                                 "relationType": x["relationType"]} for x in xs[:int(r.p.get("limit") or 50)]]}


def h_relation_create(r):
    j = r.j
    x = {"sourceEntityId": j["sourceEntity"]["entityId"], "sourceEntityType": j["sourceEntity"]["entityType"], "targetEntityId": j["targetEntity"]["entityId"],
         "targetEntityType": j["targetEntity"]["entityType"], "relationType": j["relationType"]}
    if not any(all(y[k] == v for k, v in x.items()) for y in S["relations"]):
        S["relations"].append(dict(x, createdAt=now()))
    return ""


def h_relation_delete(r):
    keys = ("sourceEntityId", "sourceEntityType", "targetEntityId", "targetEntityType", "relationType")
    n = len(S["relations"])
    S["relations"] = [y for y in S["relations"] if not all(y[k] == r.p.get(k) for k in keys)]
    if len(S["relations"]) == n:
        raise Err(404, "Relation not found")
    return ""


def jira_icon(name):
    return base() + "jira/icons/" + quote(name.lower().replace(" ", "-")) + ".png"


def h_jira_search(r):
    m = re.search(r"projectType=(\w+)", r.p.get("jql", ""))
    q = (r.p.get("query") or "").lower()
    xs = [x for x in S["jiraIssues"] if (not m or x["projectType"] == m.group(1)) and (q in x["summary"].lower() or q in x["key"].lower())]
    return {"data": {"sections": [{"id": "cs", "label": "Current search", "sub": None,
                                   "issues": [{"id": x["id"], "key": x["key"], "summary": x["summary"], "summaryText": x["summary"], "img": jira_icon(x["type"])}
                                              for x in xs]}]}}


def h_jira_batch(r):
    ids = r.j.get("issueIds") or []
    return {"data": {"baseUrl": base() + "jira", "issues": [
        {"id": x["id"], "key": x["key"], "self": base() + "jira/rest/api/2/issue/" + x["id"],
         "fields": {"summary": x["summary"], "issuetype": {"name": x["type"], "iconUrl": jira_icon(x["type"])},
                    "status": {"name": x["status"], "iconUrl": jira_icon(x["status"]), "statusCategory": {"name": x["status"], "key": x["statusCategory"], "colorName": "blue"}},
                    "project": {"projectTypeKey": x["projectType"]}, "priority": {"iconUrl": jira_icon("medium")},
                    "assignee": {"displayName": x["assignee"], "avatarUrls": {"48x48": jira_icon("avatar")}}}}
        for x in S["jiraIssues"] if x["id"] in ids]}}


# ---------------------------------------------------------------- sign-in (login tier)
def check_login(username, password, is_token, customer_name):
    u = find_user(username)
    if customer_name and customer_name.strip().lower() != S["customer"]["name"].lower():
        raise Err(400, "Invalid username or password")
    if not u or not password:
        raise Err(400, "Invalid username or password")
    ok = S["loginTokens"].get(password) == u["id"] if is_token else secrets.compare_digest(password, u.get("password") or "")
    if not ok:
        raise Err(400, "Invalid username or password")
    return u


def h_realm(r):
    u = find_user(r.p.get("username"))
    return {"realm": S["realm"], "customerNameRequired": False,
            "isRealmCorrect": bool(u) and (not r.p.get("domainName") or r.p["domainName"].lower() == S["customer"]["name"].lower())}


def h_auth_type(r):
    *cust, name = [unquote(x) for x in r.g]
    u = find_user(name)
    if not u:
        raise Err(400, "No user found with the e-mail address %s" % name)
    if cust and cust[0].lower() != S["customer"]["name"].lower():
        raise Err(400, "No account found for %s in %s" % (name, cust[0]))
    return {"oAuthEnabled": u.get("oAuthEnabled", False), "isCustomerNameNeeded": u.get("customerNameNeeded", False) and not cust,
            "type": u.get("authType", "password"), "url": None}


def h_sign_in(r):
    u = check_login(r.p.get("login"), r.p.get("password"), r.p.get("token") == "true", r.p.get("customerName"))
    code = secrets.token_hex(12)
    S["codes"][code] = {"userId": u["id"], "exp": now() + 5 * 60_000}
    return {"code": code, "customerBaseUrl": base()}


def token_with_customer(u, token):
    c = S["customer"]
    return {"token": token, "userId": u["id"], "customerId": c["id"], "customerName": c["name"], "customerDomain": c["domain"],
            "customerBaseUrl": base(), "atlassianAccountId": u["atlassianAccountId"], "atlassianCloudId": c["cloudId"]}


def h_code(r):
    c = S["codes"].pop(r.p.get("code") or "", None)
    if not c or c["exp"] < now():
        raise Err(400, "Invalid or expired authentication code")
    u = user(c["userId"])
    token = login_token(u)
    session = secrets.token_hex(20)
    S["sessions"][session] = u["id"]
    r.set_cookie = "%s=%s; Max-Age=%d; Path=/; HttpOnly" % (COOKIE, session, 30 * 86400)
    return token_with_customer(u, token)


def login_token(u):
    tok = next((t for t, uid in S["loginTokens"].items() if uid == u["id"]), None) or secrets.token_hex(20)
    S["loginTokens"][tok] = u["id"]
    return tok


def h_id_token(r):
    """An id token of the identity stand-in, for the user linked to its account, becomes a login token."""
    a = identity.account_of(r.j.get("idToken"), "JWT")
    u = linked_user(a)
    cust = r.j.get("customerName")
    if not u or r.g[0].lower() not in (u["username"].lower(), a["email"].lower()) or (cust and cust.lower() != S["customer"]["name"].lower()):
        return {"success": False, "token": None, "error": "The Atlassian account is not linked to a user of this customer, or its token is invalid."}
    return {"success": True, "token": login_token(u), "error": None}


def h_me(r):
    if not r.user:
        tok = (r.headers.get("Authorization") or "").replace("Bearer ", "")
        r.user = user(S["loginTokens"].get(tok))
    if not r.user:
        raise Err(401, "Unauthorized")
    t = token_with_customer(r.user, None)
    t.pop("token")
    return t


def h_logout(r):
    S["sessions"].pop(r.session or "", None)
    r.set_cookie = "%s=; Max-Age=0; Path=/" % COOKIE
    return ""


def h_readonly(r):
    return {"readOnlyModeState": S["readOnlyModeState"]}


# ---------------------------------------------------------------- push callback and files
def h_push_status(r):
    S["pushStatuses"][r.g[0]] = dict(r.j, at=now())
    return ""


def h_push_status_get(r):
    if r.g[0] not in S["pushStatuses"]:
        raise Err(404, "No status for this push")
    return S["pushStatuses"][r.g[0]]


def h_push_device(r):
    """What a push sender knows of a registered device (see user/addMobileDestination), looked up by its push token."""
    if r.g[0] not in S["devices"]:
        raise Err(404, "No device with this push token")
    return S["devices"][r.g[0]]


def h_file(r):
    kind, parts = r.g[0], r.g[1].split("/")
    t = S["tokens"].get(r.p.get("t") or "")
    if not t or t["kind"] != "file" or t["ref"] != "/".join(parts) or t["exp"] < now():
        raise Err(401, "Link expired")
    p = by_id("postmortems", parts[0], "Postmortem")
    if kind == "postmortem":
        x = next(x for x in p["attachments"] if x["id"] == parts[1])
        return Raw(x["content"].encode(), x["contentType"], x["fileName"])
    return Raw(json.dumps(p["summary" if kind == "postmortem-content" else "executiveSummary"]).encode(), "application/json", None)


class Raw:
    def __init__(self, data, ctype, name):
        self.data, self.ctype, self.name = data, ctype, name


# ---------------------------------------------------------------- routes
V, M = "/mobileApiV2/", "/mobile-api/"
I = V + "incidents/([^/]+)"
ROUTES = [
    ("GET", V + "realm", h_realm), ("GET", V + "auth/v2/([^/]+)/type", h_auth_type), ("GET", V + "auth/v2/([^/]+)/([^/]+)/type", h_auth_type),
    ("POST", V + "auth/v2/signIn", h_sign_in), ("POST", V + "auth/v2/code", h_code), ("POST", V + "auth/v2/([^/]+)/id-token", h_id_token),
    ("GET", V + "me", h_me), ("POST", V + "auth/logout", h_logout),
    ("GET", V + "userInformation", h_user_information), ("PUT", V + "updateUserInformation", h_update_settings),
    ("GET", V + "customer/v2/consolidation/readonly-mode", h_readonly),
    ("GET", V + "user/accounts", h_accounts), ("GET", V + "user/userInfo", h_user_info), ("GET", V + "user/listUsersPaginated", h_list_users),
    ("POST", V + "user/addMobileDestination", h_add_mobile), ("GET", V + "user/listDestinationsAndRules", h_destinations),
    ("POST", V + "user/enableDestination", h_enable_destination), ("POST", V + "user/enablePreference", h_enable_preference),
    ("POST", V + "user/enableRule", h_enable_rule), ("POST", V + "user/updateMobileSoundOfRule", h_sound_of_rule),
    ("POST", V + "user/updateMobileDestinationSound", h_destination_sound),
    ("POST", V + "user/mute", h_mute), ("POST", V + "user/unmute", h_unmute), ("GET", V + "user/isUserMuted", lambda r: mute_out(r.user)),
    ("GET", V + "user/forwardings/list", h_forwardings("fromUser")), ("GET", V + "user/forwardings/incoming/list", h_forwardings("toUser")),
    ("POST", V + "user/saveForwarding", h_save_forwarding), ("POST", V + "user/deleteForwarding", h_delete_forwarding),
    ("GET", V + "user/quietHoursWithDetails", lambda r: qh_out(r.user)), ("POST", V + "user/enableQuietHoursWithDetails", h_enable_qh),
    ("POST", V + "user/disableQuietHours", h_disable_qh),
    ("GET", V + "dashboard/index", h_dashboard), ("GET", V + "incidents/incidentCounts", h_incident_counts),
    ("GET", V + "schedule/isUserOnCallWithTime", h_on_call_with_time),
    ("GET", V + "alert/list", h_alert_list), ("GET", V + "alert/search", h_alert_search), ("GET", V + "alert/details", h_alert_detail),
    ("GET", V + "alert/getAlertAttachments", h_alert_attachments), ("GET", "/mobileApi/alert/attachment/([^/]+)/([^/]+)", h_alert_attachment), ("GET", V + "alert/getAlertNotes", h_alert_notes),
    ("GET", V + "alert/getAlertLogs", h_alert_logs), ("GET", V + "alert/recipients", h_alert_recipients),
    ("POST", V + "alert/acknowledge", h_ack), ("POST", V + "alert/unacknowledge", h_unack), ("POST", V + "alert/takeOwnership", h_take_ownership),
    ("POST", V + "alert/assign", h_assign), ("POST", V + "alert/snooze", h_snooze), ("POST", V + "alert/escalateToNext", h_escalate),
    ("POST", V + "alert/addTags", h_tags(True)), ("POST", V + "alert/removeTags", h_tags(False)), ("POST", V + "alert/addNote", h_add_note),
    ("POST", V + "alert/delete", h_delete_alert), ("POST", V + "alert/close", h_close), ("POST", V + "alert/executeAction", h_exec_action),
    ("POST", V + "alert/updateAlertMessage", h_update_message), ("POST", V + "alert/updatePriority", h_update_priority),
    ("GET", V + "alert/apiIntegrations", h_integrations), ("POST", V + "alert/responderAlerts", h_responder_alerts),
    ("POST", V + "alert/create-alert", h_create_alert), ("POST", V + "alert/checkAllAction", h_check_all),
    ("POST", V + "alert/startAllAction", h_start_all), ("POST", V + "alert/addResponder", h_alert_add_responder),
    ("GET", V + "alert/saved-searches", lambda r: saved_list("alert")), ("GET", V + "incident/saved-searches", lambda r: saved_list("incident")),
    ("PUT", V + "alert-saved-search-ui-preferences", saved_prefs("alert")), ("PUT", V + "incident-saved-search-ui-preferences", saved_prefs("incident")),
    ("GET", V + "escalations", h_escalations), ("GET", V + "config/recipients/auto-complete", h_recipients),
    ("GET", V + "automation-actions/([^/]+)", h_automation), ("POST", V + "automation-actions/([^/]+)/execute", h_automation_exec),
    ("GET", V + "secure-proxy/request-config/([^/]+)", h_decrypt_config), ("POST", "/secure-proxy/alert/decrypt", h_decrypt),
    ("GET", V + "conferenceCall/setups", h_setups), ("GET", V + "conferenceCall/setups/([^/]+)", lambda r: setup_of(r.g[0])),
    ("GET", V + "teams/([^/]+)/rooms/([^/]+)", h_team_room), ("GET", V + "icc/user/validate", lambda r: ""),
    ("POST", V + "conference/video/create", h_video_create), ("GET", V + "conference/video/status/entity", h_video_status),
    ("GET", V + "conference/video/join/session", h_video_join), ("GET", V + "icc/participants/users", h_participants),
    ("POST", V + "incidents/create", h_inc_create), ("GET", V + "incidents/list", h_inc_list), ("GET", V + "incidents/incidentsFromSavedSearch", h_inc_saved),
    ("GET", V + "incidents/response-roles", h_roles), ("GET", V + "services", h_customer_services), ("POST", V + "responder-names", h_responder_names),
    ("GET", V + "services/([^/]+)/audienceTemplate", h_audience_template), ("GET", V + "incident-templates", h_templates),
    ("GET", V + "massNotification/email-templates", h_email_templates),
    ("GET", I + "/detail", h_inc_detail), ("GET", I + "/associatedAlerts", h_inc_associated), ("GET", I + "/responderAlerts", h_inc_responder_alerts),
    ("GET", I + "/responders", h_inc_responders), ("GET", I + "/chat/channels", h_chat), ("GET", I + "/status-entries", h_status_entries),
    ("GET", I + "/status-updates", h_status_updates), ("POST", I + "/status-updates", h_send_status_update), ("POST", I + "/edit-status", h_edit_status),
    ("GET", I + "/assigned-response-roles", h_assigned_roles), ("POST", I + "/assigned-response-roles/([^/]+)", h_assign_role(True)),
    ("DELETE", I + "/assigned-response-roles/([^/]+)", h_assign_role(False)),
    ("GET", I + "/incident-timeline-rights", h_tl_rights), ("GET", I + "/incident-timeline-token", h_tl_token),
    ("POST", I + "/remove-details", h_inc_details(False)), ("POST", I + "/details", h_inc_details(True)),
    ("POST", I + "/add-impacted-services", h_inc_services(True)), ("POST", I + "/remove-impacted-services", h_inc_services(False)),
    ("PUT", I + "/custom-action", h_inc_custom_action), ("DELETE", I, h_inc_delete), ("POST", I + "/message", h_inc_message),
    ("POST", I + "/status", h_inc_status), ("POST", I + "/priority", h_inc_priority), ("POST", I + "/impact-dates", h_inc_impact_dates),
    ("POST", I + "/responder", h_inc_responder), ("POST", I + "/remove-responders", h_inc_remove_responders), ("POST", I + "/tag", h_inc_tag),
    ("POST", I + "/stakeholders", h_inc_stakeholder),
    ("POST", V + "incident-timelines/web/([^/]+)/filter", h_tl_filter), ("POST", V + "incident-timelines/web/([^/]+)/entries", h_tl_add),
    ("PATCH", V + "incident-timelines/web/([^/]+)/entries/([^/]+)/hide", h_tl_hide(True)),
    ("PATCH", V + "incident-timelines/web/([^/]+)/entries/([^/]+)/unhide", h_tl_hide(False)),
    ("PUT", V + "incident-timelines/web/([^/]+)/entries/([^/]+)", h_tl_update), ("DELETE", V + "incident-timelines/web/([^/]+)/entries/([^/]+)", h_tl_delete),
    ("GET", V + "postmortems/web/incident/([^/]+)/", h_pm_id), ("GET", V + "postmortems/web/([^/]+)/postmortem-token", h_pm_token),
    ("GET", V + "postmortems/web/([^/]+)", h_pm_info), ("GET", V + "postmortems/web/([^/]+)/attachments", h_pm_attachments),
    ("GET", V + "postmortems/web/([^/]+)/attachments/([^/]+)", h_pm_attachment), ("GET", V + "postmortems/web/([^/]+)/content", h_pm_content("content")),
    ("GET", V + "postmortems/web/([^/]+)/executive-summary", h_pm_content("summary")),
    ("GET", V + "services/list", h_service_list), ("POST", V + "services/audiences", h_audiences), ("GET", V + "services/([^/]+)/detail", h_service_detail),
    ("PUT", V + "services/([^/]+)/subscriptions", h_subscribe(True)), ("DELETE", V + "services/([^/]+)/subscriptions", h_subscribe(False)),
    ("GET", V + "massNotifications/event/([^/]+)/updates", h_event_updates), ("GET", V + "massNotifications/([^/]+)/status", h_service_status),
    ("GET", V + "massNotifications/([^/]+)", h_event_service),
    ("POST", V + "schedule/addOverride", h_add_override), ("GET", V + "schedule/intervalRotations", h_interval_rotations),
    ("GET", V + "schedule/whoIsOnCall", h_who_is_on_call), ("GET", V + "schedule/onCallIntervals", h_on_call_intervals),
    ("GET", V + "schedule/onCallIntervalsPaged", h_on_call_paged), ("GET", V + "schedule/calculateUserMonthlyScheduleTimeline", h_monthly),
    ("GET", V + "announcement/announcements", h_announcements), ("POST", V + "announcement/([^/]+)/read", h_announcement_read),
    ("GET", M + "entity-relations/relation-types", h_relation_types), ("GET", M + "entity-relations/sources/([^/]+)/relations", h_relations),
    ("POST", M + "entity-relations", h_relation_create), ("DELETE", M + "entity-relations", h_relation_delete),
    ("GET", M + "jira/issues/search", h_jira_search), ("POST", M + "jira/issues/batch-get", h_jira_batch),
    ("POST", "/push-callback/([^/]+)", h_push_status), ("GET", "/push-callback/([^/]+)", h_push_status_get), ("GET", "/push-devices/([^/]+)", h_push_device),
    ("GET", "/files/([a-z-]+)/(.+)", h_file),
] + identity.ROUTES
ROUTES = [(m, re.compile(p + "$"), f) for m, p, f in ROUTES]
PUBLIC = {h_realm, h_auth_type, h_sign_in, h_code, h_id_token, h_me, h_logout, h_push_status, h_push_status_get, h_push_device, h_file, h_decrypt,
          *(f for _, _, f in identity.ROUTES)}


class Handler(BaseHTTPRequestHandler):
    server_version = "OpsgenieStandIn/1"

    def log_message(self, fmt_, *args):
        if os.environ.get("API_STANDIN_LOG"):
            sys.stderr.write("%s %s\n" % (self.command, fmt_ % args))

    def handle_any(self):
        url = urlsplit(self.path)
        n = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(n) if n else b""
        ctype = self.headers.get("Content-Type") or ""
        r = type("Req", (), {})()
        r.path, r.headers, r.set_cookie, r.user, r.session = url.path, self.headers, None, None, None
        r.p = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        r.j = {}
        if "json" in ctype and raw:
            r.j = json.loads(raw)
            r.p.update({k: v for k, v in r.j.items() if isinstance(v, str)})
        elif "x-www-form-urlencoded" in ctype:
            r.p.update({k: v[-1] for k, v in parse_qs(raw.decode(), keep_blank_values=True).items()})
        for c in (self.headers.get_all("Cookie") or []):
            for part in c.split(";"):
                k, _, v = part.strip().partition("=")
                if k == COOKIE and v in S["sessions"]:
                    r.session, r.user = v, user(S["sessions"][v])
        # customers with Atlassian sign-in (oAuthEnabled) send the identity stand-in's access token instead
        if not r.user:
            r.user = linked_user(identity.account_of((self.headers.get("Authorization") or "").replace("Bearer ", ""), "at+jwt"))
        try:
            with LOCK:
                for m, pat, fn in ROUTES:
                    g = pat.match(url.path)
                    if g and m == self.command:
                        r.g = [unquote(x) for x in g.groups()]
                        if fn not in PUBLIC and not r.user:
                            raise Err(401, "Unauthorized: please log in")
                        out = fn(r)
                        break
                else:
                    raise Err(404, "No such path: %s %s" % (self.command, url.path))
            status, body, ct, extra = 200, out, None, {}
        except Err as e:
            status, body, ct, extra = e.status, e.message, None, {}
        except identity.OAuthError as e:
            status, body, ct, extra = e.status, e.body, None, {}
        except (KeyError, ValueError, TypeError) as e:
            status, body, ct, extra = 400, "Bad request: %s" % e, None, {}
        except Exception as e:  # a stand-in bug: report it instead of dropping the connection
            status, body, ct, extra = 500, "Stand-in error: %r" % e, None, {}
        if getattr(r, "redirect", None):
            status, extra = 302, {"Location": r.redirect}
        if isinstance(body, Raw):
            ct, extra = body.ctype, ({"Content-Disposition": "attachment; filename=" + body.name} if body.name else {})
            body = body.data
        elif isinstance(body, str):
            ct, body = "text/plain; charset=utf-8", body.encode()
        else:
            ct, body = "application/json; charset=utf-8", json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", ct)
        self.send_header("Content-Length", str(len(body)))
        for k, v in extra.items():
            self.send_header(k, v)
        if r.set_cookie:
            self.send_header("Set-Cookie", r.set_cookie)
        self.end_headers()
        self.wfile.write(body)

    do_GET = do_POST = do_PUT = do_DELETE = do_PATCH = handle_any

    def do_CONNECT(self):
        """HTTPS proxy mode: a tunnel to one of the identity hosts ends here, in TLS, and is served like the rest."""
        if not TLS[0] or self.path.rsplit(":", 1)[0] not in identity.I["hosts"]:
            self.send_error(403, "Not served by the stand-in: " + self.path)
            return
        self.send_response(200, "Connection established")
        self.end_headers()
        self.close_connection = True
        try:
            Handler(TLS[0].wrap_socket(self.connection, server_side=True), self.client_address, self.server)
        except (ssl.SSLError, OSError) as e:
            self.log_message("tunnel to %s closed: %r", self.path, e)


def main():
    ap = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    ap.add_argument("--port", type=int, default=0)
    ap.add_argument("--seed", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json"))
    ap.add_argument("--tls-dir", default=os.path.join(tempfile.gettempdir(), "opsgenie-identity-standin"),
                    help="where the HTTPS proxy mode keeps its certificate and the JVM trust store standin-trust.p12")
    a = ap.parse_args()
    ThreadingHTTPServer.request_queue_size = 64
    srv = ThreadingHTTPServer(("127.0.0.1", a.port), Handler)
    srv.daemon_threads = True
    PORT[0] = srv.server_address[1]
    load(a.seed)
    TLS[0] = identity.tls_context(a.tls_dir)
    print("LISTENING %d" % PORT[0], flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
